/*
 * Drives GameSdkClient in a test app with no service app connected, each test starting from a
 * client freshly initialised for app-1 with an empty config. Exit is confirmed, a payment without
 * a game order number ends with -1, and login shows a progress dialog that is gone after three
 * seconds. A second login leaves no earlier dialog showing, and a session status arriving after
 * reset does not throw.
 */
package com.vivo.unionsdk.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.remote.AuthSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GameSdkClientTest {
    private Activity activity;
    private GameSdkClient client;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        client = new GameSdkClient();
        client.initSdk(activity, "app-1", new HashMap<String, String>(), () -> { }, null);
        // Idling runs any work posted during init, so each test starts with an empty main-looper
        // queue.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitIsConfirmedWhenNoServiceAppIsConnected() {
        boolean[] confirmed = {false};
        client.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                confirmed[0] = true;
            }
        });
        // The confirmation is seen only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
    }

    @Test
    public void payWithoutGameOrderNumberEndsUnpaid() {
        // No game order number is set on the builder, which is the case under test.
        VivoPayInfo info = new VivoPayInfo.Builder().setAppId("app-1").setOrderAmount("100").build();
        int[] code = {0};
        client.payV2(activity, info, (c, r) -> code[0] = c);
        // No looper idle comes first: the -1 is already recorded when payV2 returns.
        assertEquals(-1, code[0]);
    }

    // Login before the service app is connected waits behind a progress dialog, which goes away after 3 s.
    @Test
    public void loginWithoutServiceWaitsThenGivesUp() {
        client.login(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof ProgressDialog);
        assertTrue(waiting.isShowing());

        // Advancing the looper clock by three seconds runs the delayed dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(waiting.isShowing());
    }

    // A second request while waiting for the service app does not leave the first progress dialog up.
    @Test
    public void secondRequestWhileWaitingLeavesNoDialogBehind() {
        client.login(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog first = ShadowDialog.getLatestDialog();
        // The second login arrives while the first is still waiting behind its dialog.
        client.login(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertFalse(first.isShowing());
    }

    // A session status that arrives after the SDK was reset is taken without a crash.
    @Test
    public void sessionStatusAfterResetIsTaken() {
        client.reset();
        // There is no assert; the test passes as long as this call does not throw.
        new AuthSession(activity, "app-1", 1).onStatusChanged(3);
    }
}

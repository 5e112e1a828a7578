package com.vivo.unionsdk.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UnionSdkImplTest {

    // The missed-order query must ask for the game's order number, not its app id.
    @Test
    public void missedOrderQuerySendsTheOrderNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnionSdkImpl client = new UnionSdkImpl();
        client.initSdk(activity, "app-1", new HashMap<String, String>(), () -> { }, null);
        client.registerOrderResultEventHandler(activity, orders -> { });
        ShadowLog.clear();

        client.queryOrderResult("T-42");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("DataLoader").stream().anyMatch(l -> l.msg.contains("T-42")));
    }

    private static UnionSdkImpl init(Activity activity, boolean privacyAgreed) {
        UnionSdkImpl client = new UnionSdkImpl();
        client.initSdk(activity, "app-1", new HashMap<>(Collections.singletonMap("passPrivacy", String.valueOf(privacyAgreed))), () -> { }, null);
        return client;
    }

    // Confirming the exit dialog tells the game to exit; cancelling it doesn't.
    @Test
    public void exitDialogConfirmsOrCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnionSdkImpl client = init(activity, false);
        String[] result = {null};
        VivoExitCallback callback = new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                result[0] = "cancel";
            }

            @Override
            public void onExitConfirm() {
                result[0] = "confirm";
            }
        };

        client.exit(activity, callback);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", result[0]);

        client.exit(activity, callback);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("confirm", result[0]);
    }

    // The account server isn't there: the real-name lookup must end in the failure callback.
    @Test
    public void realNameLookupFailsWithoutServer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnionSdkImpl client = init(activity, true);
        CountDownLatch failed = new CountDownLatch(1);

        client.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
            }

            @Override
            public void onGetRealNameInfoFailed() {
                failed.countDown();
            }
        });

        assertTrue(failed.await(5, TimeUnit.SECONDS));
    }
}

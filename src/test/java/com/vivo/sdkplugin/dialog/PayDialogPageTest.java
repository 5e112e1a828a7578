/*
 * Checks that a pending authentication on GameSdkClient fails with code 101 when the user declines
 * the link offered by a PayDialogPage. Authentication starts after initSdk and is left waiting.
 * The page's dialog is then shown and its left button clicked.
 */
package com.vivo.sdkplugin.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.vivo.unionsdk.client.GameSdkClient;
import com.vivo.unionsdk.open.AuthenticCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PayDialogPageTest {

    // No service app: authentication waits on the client page; declining the pay link then fails it with 101.
    @Test
    public void decliningPayLinkFailsPendingAuthentication() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSdkClient client = new GameSdkClient();
        client.initSdk(activity, "app-1", new HashMap<String, String>(), () -> { }, null);
        // Single-element arrays let the anonymous callback write results the test can read.
        int[] failed = {0};
        boolean[] ok = {false};
        client.doAuthentication(new AuthenticCallback() {
            @Override
            public void verifyOk() {
                ok[0] = true;
            }

            @Override
            public void verifyFailed(int code) {
                failed[0] = code;
            }
        }, activity, "client-1");
        // Nothing has answered yet, so neither callback method has fired and the authentication
        // stays pending.
        assertFalse(ok[0]);

        // the page's state key and values are hidden and decode to "": this state opens the link dialog
        new PayDialogPage(activity, new HashMap<>(Collections.singletonMap("", ""))).showDialog();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        // The left button is the decline choice on this dialog.
        dialog.contentLayout.getLeftButton().performClick();
        // The failure reaches the callback through the main looper, so the looper is idled before
        // the code is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(101, failed[0]);
        assertFalse(ok[0]);
    }
}

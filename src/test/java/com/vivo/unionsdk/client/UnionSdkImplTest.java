/*
 * Checks UnionSdkImpl after initSdk. A missed-order query for a game order number puts that number
 * into the DataLoader log. The exit dialog calls onExitCancel from its negative button and
 * onExitConfirm from its positive one.
 */
package com.vivo.unionsdk.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.vivo.unionsdk.open.VivoExitCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class UnionSdkImplTest {

    // The missed-order query must ask for the game's order number, not its app id.
    @Test
    public void missedOrderQuerySendsTheOrderNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnionSdkImpl client = new UnionSdkImpl();
        client.initSdk(activity, "app-1", new HashMap<String, String>(), () -> { }, null);
        client.registerOrderResultEventHandler(activity, orders -> { });
        // Clears earlier log lines so only output from the query below can match.
        ShadowLog.clear();

        client.queryOrderResult("T-42");
        shadowOf(Looper.getMainLooper()).idle();

        // The request is observed through its DataLoader log, so the check is that T-42 appears in
        // some message under that tag.
        assertTrue(ShadowLog.getLogsForTag("DataLoader").stream().anyMatch(l -> l.msg.contains("T-42")));
    }

    // Confirming the exit dialog tells the game to exit; cancelling it doesn't.
    @Test
    public void exitDialogConfirmsOrCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnionSdkImpl client = new UnionSdkImpl();
        client.initSdk(activity, "app-1", new HashMap<String, String>(), () -> { }, null);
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

        // Each exit call shows a new AlertDialog, and the test fetches the latest one and clicks a
        // button on it.
        client.exit(activity, callback);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The callback is delivered through the main looper, so the looper is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", result[0]);

        // The same callback is reused, so the result changes from cancel to confirm only if the
        // positive button confirms.
        client.exit(activity, callback);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("confirm", result[0]);
    }
}

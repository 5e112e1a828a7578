package com.vivo.unionsdk.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        ShadowLog.clear();

        client.queryOrderResult("T-42");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("DataLoader").stream().anyMatch(l -> l.msg.contains("T-42")));
    }
}

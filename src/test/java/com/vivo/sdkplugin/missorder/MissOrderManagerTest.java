package com.vivo.sdkplugin.missorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vivo.unionsdk.open.OrderResultInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MissOrderManagerTest {

    // The server's missed orders reach the game's handler, and are then known as pending when the game reports them done.
    @Test
    public void missedOrdersReachHandlerAndArePending() {
        List<OrderResultInfo> got = new ArrayList<>();
        MissOrderManager manager = new MissOrderManager(RuntimeEnvironment.getApplication(), got::addAll);

        // the response's field names are hidden and decode to ""
        manager.handleOrderResponse("[{\"\":\"T-1\"},{\"\":\"T-2\"}]");

        assertEquals(2, got.size());
        assertEquals("T-2", got.get(1).getTransNo());
        assertTrue(manager.hasOverlap(Collections.singletonList("T-1")));
    }
}

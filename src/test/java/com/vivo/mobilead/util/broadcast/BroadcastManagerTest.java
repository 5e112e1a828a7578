/*
 * Checks that a broadcast carrying a tag reaches only the listeners added under that tag. The
 * singleton manager gets listeners for two tags and registers one of them, an activity is brought
 * up, and the broadcast is sent and then drained from the main looper.
 */
package com.vivo.mobilead.util.broadcast;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadcastManagerTest {

    @Test
    public void broadcastReachesTheListenersOfItsTagInTheForeground() {
        List<BroadcastMessage> got = new ArrayList<>();
        List<BroadcastMessage> other = new ArrayList<>();
        BroadcastManager manager = BroadcastManager.getInstance();
        manager.addListener("ad-1", got::add);
        manager.addListener("ad-2", other::add);
        manager.register("ad-1");
        // Setting up an activity gives the app a foreground activity before the broadcast is sent.
        Robolectric.buildActivity(Activity.class).setup();

        // the action and extra keys are hidden strings; as built here they are empty
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("").putExtra("", "ad-1"));
        // Delivery runs through the main looper, so it is idled before the lists are read.
        ShadowLooper.idleMainLooper();

        assertEquals(1, got.size());
        assertEquals("ad-1", got.get(0).getData());
        assertEquals(0, other.size());
    }
}

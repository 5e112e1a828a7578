/*
 * Calls AdListLoader directly with no ad server to reach. It checks that call returns null and
 * that the listener gets exactly one failure and no success.
 */
package com.vivo.mobilead.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vivo.ad.model.AdModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdListLoaderTest {

    @Test
    public void withNoAdServerTheRequestFailsAndFillsNoAd() throws Exception {
        final List<String> events = new ArrayList<>();
        AdRequestListener listener = new AdRequestListener() {
            @Override
            public void onSuccess(List<AdModel> ads) {
                events.add("success");
            }

            @Override
            public void onFailure(int code, String msg) {
                events.add("failure");
            }
        };
        // call runs the request on the test thread, so the listener's events are recorded before
        // the assertions run.
        AdListLoader loader = new AdListLoader("pos", "key", 1, 1, 1, 0, 0, "trace", null, null,
                listener, 1, -1, "", "", 0, 0);

        assertNull(loader.call());
        assertEquals(1, events.size());
        assertEquals("failure", events.get(0));
    }
}

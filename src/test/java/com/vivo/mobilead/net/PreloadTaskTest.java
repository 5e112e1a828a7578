/*
 * Runs PreloadTask.call on the test thread with a callback that records each success or failure. A
 * URL already stored in DiskCache's primary cache gives a result of 0 and one success. A null URL
 * gives 1 and one failure.
 */
package com.vivo.mobilead.net;

import static org.junit.Assert.assertEquals;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.cache.DiskCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreloadTaskTest {
    /**
     * JUnit makes a new instance for each test method, so events starts empty in each test.
     */
    private final List<String> events = new ArrayList<>();
    private final PreloadCallback callback = new PreloadCallback() {
        @Override
        public void onSuccess() {
            events.add("success");
        }

        @Override
        public void onFailure(AdError error) {
            events.add("failure");
        }
    };

    @Test
    public void materialAlreadyCachedIsPreloadedWithoutARequest() throws Exception {
        String url = "https://example.com/cached.png";
        DiskCache.getInstance().initCaches(RuntimeEnvironment.getApplication());
        // Writes three bytes under the URL, so the task finds the material already cached.
        DiskCache.getInstance().putPrimary(url, new ByteArrayInputStream(new byte[]{1, 2, 3}));

        assertEquals(0, (int) new PreloadTask("ad", url, callback).call());
        assertEquals("[success]", events.toString());
    }

    @Test
    public void noMaterialUrlFailsThePreload() throws Exception {
        assertEquals(1, (int) new PreloadTask("ad", null, callback).call());
        assertEquals("[failure]", events.toString());
    }
}

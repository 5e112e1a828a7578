package com.vivo.sdkplugin.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdReportParamsTest {

    // A cached entry kept under its own cache key hands back its label instead of looking itself up again.
    @Test
    public void fallbackLabelComesFromTheCachedEntry() {
        Application app = RuntimeEnvironment.getApplication();
        PageCache.getInstance().init(app);
        CacheItem cached = new CacheItem();
        cached.setPosId("k-1");
        cached.setCacheKey("k-1");
        cached.setFallbackLabel("label");
        PageCache.getInstance().register(app.getPackageName(), cached, null);
        AdReportParams params = new AdReportParams();
        params.setCacheKey("k-1");

        assertEquals("label", params.resolveFallbackLabel());
    }
}

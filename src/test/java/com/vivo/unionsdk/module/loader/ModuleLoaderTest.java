/*
 * Checks that GameSdkClient.initSdk starts a CacheEntry class named in the init config and skips
 * an entry whose class cannot be found. It does this by counting calls to init on a test module.
 */
package com.vivo.unionsdk.module.loader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.vivo.unionsdk.client.GameSdkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ModuleLoaderTest {
    /**
     * The field is static so the module instance the loader creates can bump it; the test sets it
     * to zero before initSdk.
     */
    static int started;

    public static class CountingModule implements CacheEntry {
        @Override
        public void init(Context context) {
            started++;
        }
    }

    // A module named in the game's init config is created and started at init; an entry naming no class is skipped.
    @Test
    public void initConfigModulesAreStarted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> config = new HashMap<>();
        // This class name resolves to nothing, so the entry must be skipped without stopping the
        // other one.
        config.put("module.a", "no.such.Module");
        config.put("module.b", CountingModule.class.getName());
        started = 0;

        new GameSdkClient().initSdk(activity, "app-1", config, () -> { }, null);

        // Exactly one start shows that the valid module ran once and the missing one added
        // nothing.
        assertEquals(1, started);
    }
}

/*
 * Checks that ConfigCache.getString returns the default before init. After init it reads from the
 * preferences file named by StringCipherKt.decryptToString, and it still falls back to the default
 * for keys that file lacks.
 */
package com.vivo.ic.dm.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crypto.StringCipherKt;

@RunWith(RobolectricTestRunner.class)
public class ConfigCacheTest {

    @Test
    public void readsTheValueFromTheConfigPrefsAndFallsBackToTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigCache cache = ConfigCache.getInstance();
        // Read before init, the key yields the default.
        assertEquals("def", cache.getString("probe", "def"));

        cache.init(context);
        // the same (hidden) preferences name that the config source reads
        context.getSharedPreferences(StringCipherKt.decryptToString(new byte[]{}, 76), 0)
                .edit().putString("probe", "value").commit();
        // commit writes synchronously, so this read already sees the stored value.
        assertEquals("value", cache.getString("probe", "def"));
        assertEquals("def", cache.getString("missing", "def"));
    }
}

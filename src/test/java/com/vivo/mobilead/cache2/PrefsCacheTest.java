/*
 * Checks that PrefsCache.reset empties its SharedPreferences. Reflection on the private prefs
 * field reaches the very instance the cache uses, so the test can seed it and then inspect it.
 */
package com.vivo.mobilead.cache2;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PrefsCacheTest {

    @Test
    public void resetClearsTheStoredValues() throws Exception {
        PrefsCache cache = PrefsCache.getInstance();
        Field field = PrefsCache.class.getDeclaredField("prefs");
        field.setAccessible(true);
        SharedPreferences prefs = (SharedPreferences) field.get(cache);
        // commit writes synchronously, so both values are stored before reset runs.
        prefs.edit().putString("ad", "shown").putInt("count", 3).commit();

        cache.reset();

        assertTrue(prefs.getAll().isEmpty());
    }
}

/*
 * Checks that SettingsManager caches a value read from a content provider. A second fetch returns
 * the cached value even after the provider's cursor changes. A change notification on the URI then
 * makes the manager reload. The reload may finish off the test thread, so the test polls the
 * static getPrimaryValue before fetching again.
 */
package com.vivo.mobilead.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {

    @Test
    public void aValueFetchedFromTheProviderIsKeptUntilTheProviderReportsAChange() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the provider's address and column are hidden strings; as built here they are empty
        Uri uri = Uri.parse("");
        shadowOf(context.getContentResolver()).setCursor(uri, valueCursor("first"));
        // getInstance is called after the first cursor is in place, so the first fetch reads
        // "first".
        SettingsManager manager = SettingsManager.getInstance(context);
        assertEquals("first", manager.fetchPrimaryValue());

        shadowOf(context.getContentResolver()).setCursor(uri, valueCursor("second"));
        // The cursor now holds "second", but the cached "first" is still returned.
        assertEquals("first", manager.fetchPrimaryValue());

        context.getContentResolver().notifyChange(uri, null);
        // Polls at most 100 times, 20 ms apart, about 2 seconds, until the reloaded value appears.
        for (int i = 0; i < 100 && !"second".equals(SettingsManager.getPrimaryValue()); i++) {
            Thread.sleep(20);
        }
        assertEquals("second", manager.fetchPrimaryValue());
    }

    /**
     * A one-row stub: moveToNext always returns true, every column name maps to index 0 and
     * getString returns value. Whatever column the reader asks for, it gets value.
     */
    private static BaseCursor valueCursor(final String value) {
        return new BaseCursor() {
            @Override
            public boolean moveToNext() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                return 0;
            }

            @Override
            public String getString(int columnIndex) {
                return value;
            }

            @Override
            public void close() {
            }
        };
    }
}

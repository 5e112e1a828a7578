/*
 * Feeds canned cursors through Robolectric's content resolver to test the two provider-based ID
 * readers. ProviderIdFetcher must return the string in column 0 when the ID column resolves to
 * index 0. ContentProviderIdReader must give an empty ID for a cursor with no row and still close
 * that cursor.
 */
package com.vivo.mobilead.antifraud.device.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

@RunWith(RobolectricTestRunner.class)
public class ProviderIdFetcherTest {

    @Test
    public void theIdIsReadFromTheProvidersIdColumnEvenWhenItIsTheFirst() {
        Context context = RuntimeEnvironment.getApplication();
        // the provider's address and column name are hidden strings; as built here they are empty
        shadowOf(context.getContentResolver()).setCursor(Uri.parse(""), new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                // Index 0 puts the ID in the first column, the case the test name singles out.
                return 0;
            }

            @Override
            public String getString(int columnIndex) {
                // Any other index gives null, so the expected ID only comes back if the reader
                // uses the index that getColumnIndex returned.
                return columnIndex == 0 ? "device-id" : null;
            }

            @Override
            public void close() {
            }
        });

        assertEquals("device-id", new ProviderIdFetcher(context).fetchId());
    }

    @Test
    public void theContentProviderReaderGivesNoIdForAnEmptyCursorAndClosesIt() {
        Context context = RuntimeEnvironment.getApplication();
        final boolean[] closed = {false};
        shadowOf(context.getContentResolver()).setCursor(Uri.parse(""), new BaseCursor() {
            @Override
            public boolean moveToNext() {
                return false;
            }

            @Override
            public int getColumnIndex(String columnName) {
                return 0;
            }

            @Override
            public String getString(int columnIndex) {
                // Any read in this test is a read with no current row, so it throws the way a real
                // cursor would.
                throw new CursorIndexOutOfBoundsException(-1, 0);
            }

            @Override
            public void close() {
                // Records the close so the test can check that the empty path also releases the
                // cursor.
                closed[0] = true;
            }
        });

        // An empty string is the no-ID result here.
        assertEquals("", new ContentProviderIdReader(context).getDeviceId());
        assertTrue(closed[0]);
    }
}

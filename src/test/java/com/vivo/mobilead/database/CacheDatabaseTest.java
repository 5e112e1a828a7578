/*
 * Checks how CacheDatabase.queryAll maps a row's columns to AdRequestInfo fields, with no real
 * database. A shadow replaces openDatabase and queryEntries. The fake cursor hands out column
 * indexes in the order they are looked up and returns values derived from the index. Each asserted
 * number therefore shows which lookup a field was read from.
 */
package com.vivo.mobilead.database;

import static org.junit.Assert.assertEquals;

import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CacheDatabaseTest.ShadowCacheDatabase.class, instrumentedPackages = "com.vivo.mobilead.database")
public class CacheDatabaseTest {

    @Test
    public void queryAllPutsEachColumnInItsField() {
        CacheDatabase database = CacheDatabase.getInstance();
        database.init(RuntimeEnvironment.getApplication());

        List<AdRequestInfo> rows = database.queryAll();

        // The cursor's count is 1, so exactly one row comes back.
        assertEquals(1, rows.size());
        AdRequestInfo info = rows.get(0);
        // With this cursor an int of 10 + n or a long of 100 + n was read from column n; for
        // example 104 is column 4, the fifth name looked up.
        assertEquals(11, info.getShowCount());
        assertEquals(101L, info.getTimestamp());
        assertEquals(104L, info.getExpireTime());
        assertEquals(15, info.getErrorCode());
    }

    /** The table's names are hidden strings, so the test hands queryAll one row whose columns come in the order it reads them. */
    @Implements(CacheDatabase.class)
    public static class ShadowCacheDatabase {
        @Implementation
        protected SQLiteDatabase openDatabase() {
            // No database is opened; the shadowed queryEntries below ignores its db argument.
            return null;
        }

        @Implementation
        protected Cursor queryEntries(SQLiteDatabase db) {
            // A new cursor per query, so its lookup counter starts again at 0.
            return new ReadOrderCursor();
        }
    }

    /** One row; the n-th column asked for holds 10 + n as an int, 100 + n as a long and "sn" as a string. */
    static class ReadOrderCursor extends AbstractCursor {
        /**
         * Counts lookups, so the first name asked for gets index 0, the next 1 and so on, whatever
         * the name is.
         */
        private int nextColumn;

        @Override
        public int getColumnIndexOrThrow(String columnName) {
            return nextColumn++;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public String[] getColumnNames() {
            // Eleven unnamed columns give the column count of 11 that AbstractCursor reports.
            return new String[11];
        }

        @Override
        public String getString(int column) {
            // Column n reads as "sn", e.g. "s3" for column 3.
            return "s" + column;
        }

        @Override
        public short getShort(int column) {
            return (short) (10 + column);
        }

        @Override
        public int getInt(int column) {
            return 10 + column;
        }

        @Override
        public long getLong(int column) {
            return 100 + column;
        }

        @Override
        public float getFloat(int column) {
            return column;
        }

        @Override
        public double getDouble(int column) {
            return column;
        }

        @Override
        public boolean isNull(int column) {
            // No column is null, so every value comes from the getters above.
            return false;
        }
    }
}

/*
 * Stores CacheRecord rows in a SQLite database keyed by a string, each row holding a creation
 * time, a value and a timestamp. queryRecord reads one row by key through readRecord.
 * updateTimestamp and saveRecord both call queryRecord first, then update the row if it exists or
 * insert one if it does not, building column values with toContentValues. saveRecord keeps the
 * stored timestamp of an existing row, while updateTimestamp sets a new timestamp and, when the
 * key is absent, inserts a row with creation time 0 and an empty value. releaseDatabase closes the
 * helper's connection, and later reads or writes reopen it.
 */
package com.vivo.mobilead.cache3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vivo.mobilead.cache.CacheRecord;
import com.vivo.mobilead.cache.Preconditions;

import java.util.Objects;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class CacheDbHelper extends SQLiteOpenHelper implements CacheStore {

    @Override
    public void onCreate(SQLiteDatabase db) {
        Objects.requireNonNull(db);
        // SQLiteOpenHelper calls this only when the database file does not yet exist, so the
        // statement run here sets up the schema that every later query, update and insert relies
        // on.
        db.execSQL(StringDecoder.decode(new byte[]{}, 31));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No upgrade operations.
    }

    public CacheDbHelper(Context context) {
        // The version is fixed at 1, so onUpgrade is not reached while it stays 1; a null cursor
        // factory selects the default cursors.
        super(context, StringDecoder.decode(new byte[]{}, 199), null, 1);
        Preconditions.checkNotNull(context);
    }

    private static final String[] columns = {};

    /**
     * All four record fields go into one ContentValues, and both the update and the insert paths
     * use it, so every write replaces every column of the row.
     */
    private ContentValues toContentValues(CacheRecord record) {
        ContentValues values = new ContentValues();
        String key = record.key;
        values.put(StringCipherKt.decryptToString(new byte[]{}, 88), key);

        Long createdAt = record.createdAt;
        values.put(StringCipherKt.decryptToString(new byte[]{}, 171), createdAt);

        String value = record.value;
        values.put(StringDecoder.decode(new byte[]{}, 23), value);

        Long timestamp = record.timestamp;
        values.put(StringCipherKt.decryptToString(new byte[]{}, 229), timestamp);

        return values;
    }

    private CacheRecord readRecord(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from the
        // cursor, and queryRecord's catch turns that into a null result.
        String key = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 216)));
        long createdAt = cursor.getLong(cursor.getColumnIndexOrThrow(StringCipherKt.decryptToString(new byte[]{}, 141)));
        String value = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 250)));
        long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(StringCipherKt.decryptToString(new byte[]{}, 93)));
        return new CacheRecord(key, createdAt, value, timestamp);
    }

    @Override
    public CacheRecord queryRecord(String key) {
        // The null check sits outside the try, so a null key throws NullPointerException to the
        // caller instead of producing a null result.
        Objects.requireNonNull(key);
        CacheRecord itemRecord = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            String table = StringCipherKt.decryptToString(new byte[]{}, 136);
            String selection = StringCipherKt.decryptToString(new byte[]{}, 28);
            String[] selectionArgs = {key};
            cursor = db.query(table, columns, selection, selectionArgs, null, null, null);
            if (cursor != null) {
                // Only the first matching row is read; if several rows share the key, the rest are
                // ignored.
                if (cursor.moveToFirst()) {
                    itemRecord = readRecord(cursor);
                }
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder(StringCipherKt.decryptToString(new byte[]{}, 111));
            String message = e.getMessage();
            builder.append(message);
        } finally {
            // Closing in finally releases the cursor on the success path and on the exception path
            // alike.
            if (cursor != null) {
                cursor.close();
            }
        }
        return itemRecord;
    }

    /**
     * Returns the found record, already carrying the new timestamp, or null when the key was
     * absent and a fresh row was inserted. For example, an absent key with timestamp 1000 inserts
     * (key, 0, "", 1000) and returns null. Exceptions from the write are caught and not rethrown.
     */
    @Override
    public CacheRecord updateTimestamp(String key, long timestamp) {
        CacheRecord itemRecord = queryRecord(key);
        try {
            if (itemRecord != null) {
                itemRecord.timestamp = timestamp;
                ContentValues values = toContentValues(itemRecord);
                SQLiteDatabase db = getWritableDatabase();
                String table = StringDecoder.decode(new byte[]{}, 117);
                String whereClause = StringCipherKt.decryptToString(new byte[]{}, 219);
                String[] whereArgs = {key};
                db.update(table, values, whereClause, whereArgs);
            } else {
                CacheRecord newRecord = new CacheRecord(key, 0L, "", timestamp);
                ContentValues values = toContentValues(newRecord);
                SQLiteDatabase db = getWritableDatabase();
                String table = StringDecoder.decode(new byte[]{}, 167);
                db.insert(table, null, values);
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
        return itemRecord;
    }

    /**
     * Exceptions from these writes propagate to the caller. If a row exists, the caller's record
     * is changed to carry the stored timestamp before the update. For example, with 500 stored and
     * 900 passed in, the row keeps 500 and the passed object now reads 500. A new row keeps the
     * record's own timestamp.
     */
    @Override
    public void saveRecord(String key, CacheRecord record) {
        Preconditions.checkNotNull(key, record);
        CacheRecord itemRecord = queryRecord(key);
        if (itemRecord != null) {
            record.timestamp = itemRecord.timestamp;
            ContentValues values = toContentValues(record);
            SQLiteDatabase db = getWritableDatabase();
            String table = StringCipherKt.decryptToString(new byte[]{}, 214);
            String whereClause = StringDecoder.decode(new byte[]{}, 24);
            String[] whereArgs = {key};
            db.update(table, values, whereClause, whereArgs);
        } else {
            ContentValues values = toContentValues(record);
            SQLiteDatabase db = getWritableDatabase();
            String table = StringDecoder.decode(new byte[]{}, 69);
            db.insert(table, null, values);
        }
    }

    @Override
    public void releaseDatabase() {
        // SQLiteOpenHelper.close closes any open database; a later getReadableDatabase or
        // getWritableDatabase call opens it again.
        close();
    }
}

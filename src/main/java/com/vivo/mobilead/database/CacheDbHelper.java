/*
 * Opens the SQLite cache database and keeps its table in step with the schema version. The shorter
 * constructors chain down to the four-argument one, defaulting to a decoded database name, version
 * 4 and no cursor factory. onCreate builds the table from the SQL assembled in buildCreateSql, and
 * a version change in either direction drops the table and recreates it empty, so cached rows do
 * not survive a version change. SQL errors are logged and swallowed instead of being thrown.
 */
package com.vivo.mobilead.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vivo.mobilead.util.LogUtils;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class CacheDbHelper extends SQLiteOpenHelper {


    /**
     * Passing the application context keeps the helper from holding a shorter-lived context such
     * as an Activity.
     */
    public CacheDbHelper(Context context) {
        this(context.getApplicationContext(), StringDecoder.decode(new byte[]{}, 227));
    }

    public CacheDbHelper(Context context, String name) {
        // Raising this number makes SQLiteOpenHelper call onUpgrade, lowering it calls
        // onDowngrade, and both wipe the table.
        this(context, name, 4);
    }

    public CacheDbHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public CacheDbHelper(Context context, String name,
                         SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    /**
     * The exception is caught here so onCreate returns normally and the database still opens, only
     * without the table.
     */
    private void createTables(SQLiteDatabase db) {
        try {
            db.execSQL(buildCreateSql(StringCipherKt.decryptToString(new byte[]{}, 110)));
        } catch (Exception e) {
            String logText = StringDecoder.decode(new byte[]{}, 84) + e.getMessage();
            LogUtils.i(StringDecoder.decode(new byte[]{}, 89), logText);
        }
    }

    private void dropTables(SQLiteDatabase db) {
        try {
            db.execSQL(buildDropSql(StringDecoder.decode(new byte[]{}, 98)));
        } catch (Exception e) {
            String logText = StringCipherKt.decryptToString(new byte[]{}, 143) + e.getMessage();
            LogUtils.i(StringDecoder.decode(new byte[]{}, 54), logText);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            createTables(db);
        } catch (Exception e) {
            String logText = StringCipherKt.decryptToString(new byte[]{}, 135) + e;
            LogUtils.i(StringCipherKt.decryptToString(new byte[]{}, 12), logText);
        }
    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first lets onCreate recreate the table with the current schema; existing rows
        // are discarded.
        if (newVersion < oldVersion) {
            dropTables(db);
            onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Same drop-and-recreate as onDowngrade, so an upgrade never carries rows across.
        if (newVersion > oldVersion) {
            dropTables(db);
            onCreate(db);
        }
    }

    /**
     * Joins decoded fragments around tableName into one table-creation statement; the order of the
     * appends matters because each fragment continues the statement where the previous one
     * stopped.
     */
    private String buildCreateSql(String tableName) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringCipherKt.decryptToString(new byte[]{}, 8)).append(tableName).append(StringDecoder.decode(new byte[]{}, 74)).append(StringCipherKt.decryptToString(new byte[]{}, 59))
                .append(StringDecoder.decode(new byte[]{}, 9)).append(StringDecoder.decode(new byte[]{}, 162)).append(StringDecoder.decode(new byte[]{}, 205)).append(StringCipherKt.decryptToString(new byte[]{}, 183))
                .append(StringCipherKt.decryptToString(new byte[]{}, 220)).append(StringCipherKt.decryptToString(new byte[]{}, 243)).append(StringDecoder.decode(new byte[]{}, 26))
                .append(StringDecoder.decode(new byte[]{}, 203)).append(StringCipherKt.decryptToString(new byte[]{}, 73))
                .append(StringCipherKt.decryptToString(new byte[]{}, 169)).append(StringCipherKt.decryptToString(new byte[]{}, 201))
                .append(StringCipherKt.decryptToString(new byte[]{}, 225)).append(StringCipherKt.decryptToString(new byte[]{}, 203))
                .append(StringDecoder.decode(new byte[]{}, 236)).append(StringDecoder.decode(new byte[]{}, 9)).append(StringCipherKt.decryptToString(new byte[]{}, 112))
                .append(StringDecoder.decode(new byte[]{}, 50)).append(StringCipherKt.decryptToString(new byte[]{}, 172)).append(StringCipherKt.decryptToString(new byte[]{}, 189))
                .append(StringCipherKt.decryptToString(new byte[]{}, 204))
                .append(StringCipherKt.decryptToString(new byte[]{}, 91));
        return sb.toString();
    }

    /**
     * Prefixes tableName with one decoded fragment; the name is inserted as-is, so it must already
     * be a valid SQL identifier.
     */
    private String buildDropSql(String tableName) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringCipherKt.decryptToString(new byte[]{}, 217)).append(tableName);
        return sb.toString();
    }
}

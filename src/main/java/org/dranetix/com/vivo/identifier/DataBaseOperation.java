/*
 * Uses the Context's ContentResolver to insert, query and delete rows at provider URIs chosen by
 * an integer key type. Each method maps the key type to a URI string. Some types use a fixed
 * decoded string, and others append the caller's key to a decoded prefix. An unmatched type leaves
 * the URI null and returns false or null at once. The query method returns one named string column
 * from the first row, while insert and delete report whether the resolver changed any row.
 * Resolver failures are logged and turned into false or null instead of being thrown.
 */
package org.dranetix.com.vivo.identifier;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class DataBaseOperation {
    /**
     * Every operation uses the ContentResolver of this context; only the constructor sets it.
     */
    private Context t;

    public DataBaseOperation(Context context) {
        this.t = context;
    }

    /**
     * Bulk-inserts values for key types 6 (q) and 7 (r), each appending key to its own decoded
     * prefix. Returns true only when the resolver reports a nonzero inserted count.
     */
    public boolean a(int keyType, String key, ContentValues[] values) {
        Uri uri = null;
        switch (keyType) {
            // These case labels work because q, r and the others are static final int constants,
            // which a switch label requires.
            case q:
                String typeSixUri = StringCipherKt.decryptToString(new byte[]{}, 105) + key;
                uri = Uri.parse(typeSixUri);
                break;
            case r:
                String typeSevenUri = StringDecoder.decode(new byte[]{}, 199) + key;
                uri = Uri.parse(typeSevenUri);
                break;
        }

        // Any keyType other than 6 or 7 reaches here with uri still null, so nothing is sent to
        // the resolver.
        if (uri == null) {
            return false;
        }
        try {
            int count = this.t.getContentResolver().bulkInsert(uri, values);
            Log.d(StringCipherKt.decryptToString(new byte[]{}, 194),
                    StringCipherKt.decryptToString(new byte[]{}, 96) + count);
            // A count of zero, for example from an empty values array, is reported as failure.
            return count != 0;
        } catch (Exception e) {
            // Any exception from bulkInsert is logged and mapped to false instead of propagating
            // to the caller.
            Log.e(StringCipherKt.decryptToString(new byte[]{}, 76),
                    StringCipherKt.decryptToString(new byte[]{}, 110));
            return false;
        }
    }

    /**
     * Queries the URI for key types 0 to 5. Types 0, 3 and 5 build a URI that ignores key, while
     * types 1, 2 and 4 append key. Returns a named column of the first row, or null when the type
     * is unmatched, the cursor is null or empty, or the query throws.
     */
    public String a(int keyType, String key) {
        Uri uri = null;
        switch (keyType) {
            case k:
                String typeZeroUri = StringDecoder.decode(new byte[]{}, 195);
                uri = Uri.parse(typeZeroUri);
                break;
            case l:
                String typeOneUri = StringDecoder.decode(new byte[]{}, 111) + key;
                uri = Uri.parse(typeOneUri);
                break;
            case m:
                String typeTwoUri = StringCipherKt.decryptToString(new byte[]{}, 254) + key;
                uri = Uri.parse(typeTwoUri);
                break;
            case n:
                String typeThreeUri = StringDecoder.decode(new byte[]{}, 195);
                uri = Uri.parse(typeThreeUri);
                break;
            case o:
                String typeFourUri = StringCipherKt.decryptToString(new byte[]{}, 115) + key;
                uri = Uri.parse(typeFourUri);
                break;
            case p:
                String typeFiveUri = StringDecoder.decode(new byte[]{}, 242);
                uri = Uri.parse(typeFiveUri);
                break;
        }


        if (uri == null) {

            return null;
        }
        Cursor cursor = null;
        try {
            cursor = this.t.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // Only the first row is read, and any further rows are ignored.
                if (cursor.moveToNext()) {
                    // If the column is absent, getColumnIndex returns -1. Any exception getString
                    // then raises is logged by the catch below, and the method falls through to
                    // return null.
                    int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 35));
                    String result = cursor.getString(columnIndex);
                    return result;
                }
            } else {
                Log.d(StringCipherKt.decryptToString(new byte[]{}, 218),
                        StringCipherKt.decryptToString(new byte[]{}, 81));
            }
        } catch (Exception ex) {
            Log.e(StringCipherKt.decryptToString(new byte[]{}, 104),
                    StringDecoder.decode(new byte[]{}, 252));
        } finally {
            // Runs on every path, including the early return inside the try block, so the cursor
            // is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Deletes rows at the type-6 URI using a decoded selection, with whereArg1 and whereArg2
     * passed as selection arguments in that order. Returns true only if at least one row was
     * deleted. Other key types return false.
     */
    public boolean a(int keyType, String key, String whereArg1, String whereArg2) {
        Uri uri = null;
        switch (keyType) {
            case q:
                String typeSixUri = StringDecoder.decode(new byte[]{}, 55) + key;
                uri = Uri.parse(typeSixUri);
                break;
        }

        if (uri == null) {
            return false;
        }
        int count = 0;
        try {
            // Outside the try block, count is never read; only the value assigned here drives the
            // result and the log line.
            count = this.t.getContentResolver().delete(uri, StringDecoder.decode(new byte[]{}, 45),
                    new String[]{whereArg1, whereArg2});
            Log.d(StringDecoder.decode(new byte[]{}, 0),
                    StringCipherKt.decryptToString(new byte[]{}, 169) + count);
            return count != 0;
        } catch (Exception e) {
            // Any exception from delete is logged and mapped to false.
            Log.e(StringCipherKt.decryptToString(new byte[]{}, 102),
                    StringCipherKt.decryptToString(new byte[]{}, 56));
            return false;
        }
    }
    private static final String s = null;
    private static final String a = null;
    private static final String b = null;
    private static final String c = null;
    private static final String d = null;
    private static final String e = null;
    private static final String f = null;
    private static final String g = null;
    private static final String h = null;
    private static final String i = null;
    private static final String j = null;

    /**
     * These are the key type codes the switches match: 0 to 5 select query URIs, 6 is shared by
     * insert and delete, and 7 is used only by insert.
     */
    private static final int k = 0;
    private static final int l = 1;
    private static final int m = 2;
    private static final int n = 3;
    private static final int o = 4;
    private static final int p = 5;
    private static final int q = 6;
    private static final int r = 7;
}

/*
 * Wraps ContentResolver access to a fixed set of content URIs chosen by an integer type code.
 * queryString reads one string column from the first row of the chosen URI, and insertBatch
 * bulk-inserts rows into one of two URIs that end in the package name. An unknown type code gives
 * null or false at once, and resolver exceptions are caught, logged through SettingsLogger, and
 * turned into the same neutral results.
 */
package com.vivo.mobilead.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ProviderClient {

    /**
     * Used for every resolver call; a null context makes each call fail inside the try, giving
     * null or false.
     */
    private Context context;

    public ProviderClient(Context context) {
        this.context = context;
    }

    public String queryString(int type, String packageName) {
        Uri uri;
        // Types 1, 2 and 4 append packageName to their base URI, while 0, 3 and 5 ignore it; any
        // other type leaves uri null.
        switch (type) {
            case 0:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 101));
                break;
            case 1:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 140) + packageName);
                break;
            case 2:
                uri = Uri.parse(StringCipherKt.decryptToString(new byte[]{}, 60) + packageName);
                break;
            case 3:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 243));
                break;
            case 4:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 238) + packageName);
                break;
            case 5:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 8));
                break;
            default:
                uri = null;
                break;
        }
        // 如果uri为null，直接返回null
        if (uri == null) {
            return null;
        }
        String result = null;
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // Only the first row is read; extra rows are ignored, and an empty cursor leaves
            // result null.
            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                // If the column is missing, getColumnIndex gives -1 and getString may throw, in
                // which case the catch leaves result null.
                if (cursor.moveToNext()) {
                    //获取字段的内容
                    result = cursor.getString(cursor.getColumnIndex(StringCipherKt.decryptToString(new byte[]{}, 170)));
                }
            } else {
                SettingsLogger.logInfo(StringDecoder.decode(new byte[]{}, 52),
                        StringCipherKt.decryptToString(new byte[]{87, 84, 120, 73, 80, 85, 56, 104, 65, 87, 73, 88, 90,
                                82, 90, 53, 67, 121, 116, 67, 77, 82, 70, 47, 67, 109, 89, 75, 74, 108, 81, 120, 82, 84,
                                66, 67, 76, 65, 61, 61, 10}, 43));
            }
        } catch (Exception e) {
            SettingsLogger.logError(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 160));
        } finally {
            // Closing in finally releases the cursor after a result, an empty cursor or an
            // exception alike.
            if (cursor != null) {
                // 关闭
                cursor.close();
            }
        }
        return result;
    }

    public boolean insertBatch(int type, String packageName, ContentValues[] values) {
        Uri uri = null;
        // Only types 6 and 7 have an insert URI, both ending in packageName; other types return
        // false without touching the resolver.
        switch (type) {
            case 6:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 40) + packageName);
                break;
            case 7:
                uri = Uri.parse(StringCipherKt.decryptToString(new byte[]{}, 23) + packageName);
                break;
            default:
                break;
        }
        if (uri == null) {
            return false;
        }
        try {
            ContentResolver contentResolver = context.getContentResolver();
            int count = contentResolver.bulkInsert(uri, values);
            SettingsLogger.logInfo(StringDecoder.decode(new byte[]{}, 121),
                    StringDecoder.decode(new byte[]{}, 43) + count);
            // bulkInsert returns the number of rows inserted, so 3 gives true and 0 gives false.
            return count != 0;
        } catch (Exception ex) {
            SettingsLogger.logError(StringCipherKt.decryptToString(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 232));
            return false;
        }
    }
}

/*
 * Reads a device identifier from a content provider by querying a fixed URI and returning one
 * named column from the first row. It falls back to an empty string when the resolver, cursor, row
 * or column is missing.
 */
package com.vivo.mobilead.antifraud.device.identifier;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public final class ContentProviderIdReader extends DeviceIdReader {

    private Context context;

    public ContentProviderIdReader(Context context) {
        this.context = context;
    }

    @Override
    public final String getDeviceId() {

        final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 30));
        String id = "";
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            return id;
        }
        final Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(StringCipherKt.decryptToString(new byte[]{}, 204));
            // moveToNext places the cursor on the first row, and getColumnIndex returns -1 for an
            // absent column. The index check keeps getString from being called with an invalid
            // index.
            if (cursor.moveToNext() && columnIndex >= 0) {
                id = cursor.getString(columnIndex);
            }
            // Closed on every non-null path, even when no value was read.
            cursor.close();
        }
        return id;
    }
}

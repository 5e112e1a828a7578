/*
 * Queries a content provider and returns one named column's string from the first row. It returns
 * an empty string when the provider yields no cursor, the column is missing, or any Throwable
 * occurs.
 */
package com.vivo.mobilead.antifraud.device.identifier;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.crypto.StringDecoder;

public final class ProviderIdFetcher extends IdFetcher {
    private Context context;

    public ProviderIdFetcher(Context context) {
        this.context = context;
    }

    @Override
    public final String fetchId() {
        String access;
        try {
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 252));
            ContentResolver contentResolver = context.getContentResolver();
            String[] selectionArgs = {StringDecoder.decode(new byte[]{}, 89)};
            Cursor cursor = contentResolver.query(uri, null, null, selectionArgs, null);
            if (cursor == null) {
                return "";
            }
            cursor.moveToFirst();
            access = "";
            // getColumnIndex returns -1 for an absent column, so access stays empty instead of
            // getString being called with a bad index.
            int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 210));
            if (columnIndex >= 0) {
                access = cursor.getString(columnIndex);
            }
            cursor.close();
            return access;
        } catch (Throwable e) {
            return "";
        }
    }
}

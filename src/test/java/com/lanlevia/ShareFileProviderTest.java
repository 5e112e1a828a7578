/*
 * Checks that ShareFileProvider, registered under the app's authority, turns a file in the app's
 * files directory into a content URI. A query on that URI must give back the file's display name
 * and byte size in the OpenableColumns columns.
 */
package com.lanlevia;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareFileProviderTest {

    @Test
    public void aFileInTheAppsFilesIsSharedUnderTheAppsAuthority() throws Exception {
        // Creates the provider and registers it under its authority, so the content resolver query
        // below reaches it.
        Robolectric.setupContentProvider(ShareFileProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "share/pic.txt");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("hello".getBytes("UTF-8"));
        }

        Uri uri = FileProvider.getUriForFile(context, "com.zm.klcpyq.vivo", file);
        // FileProvider builds the URI as authority, then the name its path configuration gives the
        // files directory, then the file's path relative to that directory.
        assertEquals("content://com.zm.klcpyq.vivo/files/share/pic.txt", uri.toString());
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("pic.txt", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // 5 is the byte count of "hello" in UTF-8.
            assertEquals(5, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}

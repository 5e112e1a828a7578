// Stands in for the ad SDK's cache file helper: saves a stream to a file and deletes a file.
package com.vivo.mobilead.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class CacheFileUtils {
    public static boolean saveToFile(String path, InputStream in) {
        File file = new File(path);
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}

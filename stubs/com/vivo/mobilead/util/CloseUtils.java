// Stand-in for the ad SDK's close helper: closes what it is given, ignoring errors.
package com.vivo.mobilead.util;

import java.io.Closeable;

public class CloseUtils {
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}

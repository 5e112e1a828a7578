// Stand-in for the ad SDK's IO helper: closes what it is given, ignoring errors.
package com.vivo.mobilead.util;

import java.io.Closeable;

public class IoUtils {
    public static void closeQuietly(Closeable... closeables) {
        CloseUtils.closeQuietly(closeables);
    }
}

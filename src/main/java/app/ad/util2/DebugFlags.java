/*
 * Returns true only when the app config value under a decoded key equals 1; a missing value also
 * defaults to 1.
 */
package app.ad.util2;

import app.ad.core.AppHolder;
import app.crypto.StringCipherKt;

public class DebugFlags {
    public static boolean checkState() {
        return AppHolder.getInstance()
                .getConfig()
                .getValue(StringCipherKt.decryptToString(new byte[] {}, 128), 1) == 1;
    }
}

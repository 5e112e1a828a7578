/*
 * Returns the build name and version reported by SystemInfo. Each getter falls back to a fixed
 * decoded string when SystemInfo returns null, so neither one returns null.
 */
package app.ad.util2;

import static app.crypto.StringCipherKt.decryptToString;
import static app.crypto.StringDecoder.decode;

import app.device.SystemInfo;

public class BuildInfo {
    public static String getBuildName() {
        String name = SystemInfo.getBuildName();
        return name == null ? decode(new byte[]{}, 78) : name;
    }

    public static String getBuildVersion() {
        String version = SystemInfo.getBuildVersion();
        return version == null ? decryptToString(new byte[]{}, 211) : version;
    }
}

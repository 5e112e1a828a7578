/*
 * Reports the device's build display string and Android release version.
 */
package app.device;

import android.os.Build;

public class SystemInfo {

    public static String getBuildName() {
        return Build.DISPLAY;
    }

    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }
}

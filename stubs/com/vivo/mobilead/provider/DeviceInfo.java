// Stands in for the ad SDK's reader of the device's id provider; no such provider is here, so it gives no id.
package com.vivo.mobilead.provider;

import android.content.Context;

public class DeviceInfo {
    public static String getOaid(Context context) {
        return null;
    }

    public static String getVaid(Context context) {
        return null;
    }

    public static String getVendor(Context context) {
        return null;
    }
}

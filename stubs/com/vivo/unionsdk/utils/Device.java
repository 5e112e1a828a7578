// Stand-in for the sign-in/billing SDK's device helper; the device's ID service isn't there.
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.os.Build;

import com.vivo.unionsdk.open.IdInfo;

public class Device {
    public static String getProductName() {
        return Build.MODEL;
    }

    public static String getImei(Context context) {
        return "";
    }

    public static IdInfo getDeviceAvalidIds(Context context) {
        return null;
    }
}

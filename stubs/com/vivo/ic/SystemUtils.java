// Stands in for the SDK library's device facts, read from android.os.Build.
package com.vivo.ic;

import android.os.Build;

public class SystemUtils {

    public static boolean isVivoPhone() {
        String maker = SystemUtils.class.getPackage().getName().split("\\.")[1];
        return maker.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getProductName() {
        return Build.PRODUCT;
    }
}

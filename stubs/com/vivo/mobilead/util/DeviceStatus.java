// Stand-in for the ad SDK's location status: reads the location providers from LocationManager.
package com.vivo.mobilead.util;

import android.content.Context;
import android.location.LocationManager;

import java.util.Collections;
import java.util.List;

public class DeviceStatus {
    public static int statusCode;
    public static boolean statusChanged;

    public static boolean isDisabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm == null || !lm.isLocationEnabled();
    }

    public static List<String> getProviders(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm == null ? Collections.<String>emptyList() : lm.getProviders(true);
    }
}

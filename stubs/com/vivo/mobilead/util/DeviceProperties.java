// Stand-in for the ad SDK's device properties: reads them from the display, build, locale and telephony; the IMEI is not readable.
package com.vivo.mobilead.util;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

public class DeviceProperties {
    private final Context context;

    private DeviceProperties(Context context) {
        this.context = context;
    }

    public static DeviceProperties getInstance(Context context) {
        return new DeviceProperties(context);
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public String getResolution() {
        return getScreenWidth() + "*" + getScreenHeight();
    }

    public float getDensity() {
        return metrics().density;
    }

    public int getDpi() {
        return metrics().densityDpi;
    }

    public int getOrientation() {
        return context.getResources().getConfiguration().orientation;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getImei() {
        return "";
    }

    public String getCarrier() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public float getRefreshRate() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm == null ? 0f : wm.getDefaultDisplay().getRefreshRate();
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public long getBootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}

// Stand-in for the ad SDK's jump helper: flag and number parsing and the installed-app check; its landing page isn't there, so none is opened.
package com.vivo.mobilead.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.BackUrlInfo;

public class AdJumpHelper {
    /** The bit at the given index of the flags, 0 or 1. */
    public static int getFlag(int flags, int index) {
        return (flags >> index) & 1;
    }

    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean openLandingPage(Context context, AdModel model, boolean autoDownload, boolean fromDialog,
                                          BackUrlInfo backUrlInfo, String sourceId, int clickSource, int scene,
                                          int adType, boolean manualClose, String extra, int position,
                                          boolean autoJump) {
        return false;
    }

    public static boolean openLandingPageWithType(Context context, AdModel model, boolean autoDownload,
                                                  boolean fromDialog, BackUrlInfo backUrlInfo, String sourceId,
                                                  int clickSource, int scene, int adType, boolean manualClose,
                                                  String jumpType, int position, boolean autoJump, int openType) {
        return false;
    }
}

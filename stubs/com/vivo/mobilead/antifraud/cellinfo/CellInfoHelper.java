// Stands in for the anti-fraud SDK's device state check: whether the app's background work is restricted.
package com.vivo.mobilead.antifraud.cellinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.vivo.mobilead.antifraud.report.AppContextHolder;

public class CellInfoHelper {
    public static boolean isRestricted() {
        Context context = AppContextHolder.appContext;
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isBackgroundRestricted();
    }
}

// Stand-in for the ad SDK's screen helper: reads the display metrics and configuration.
package com.vivo.mobilead.util;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getScreenParams() {
        android.util.DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /** The screen-on time is not tracked here: 0, as the callers read "unknown". */
    public static long getScreenOnTime() {
        return 0L;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}

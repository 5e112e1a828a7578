// Stand-in for the ad SDK's screen info manager: reads the screen size from the display metrics.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.DisplayMetrics;

import com.vivo.ad.model.ScreenInfo;

public class ScreenInfoManager {
    private static final ScreenInfoManager INSTANCE = new ScreenInfoManager();

    public static ScreenInfoManager getInstance() {
        return INSTANCE;
    }

    public ScreenInfo getScreenInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new ScreenInfo(dm.widthPixels, dm.heightPixels);
    }
}

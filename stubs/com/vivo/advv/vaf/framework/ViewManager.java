// Stands in for the ad SDK renderer's view manager: converts responsive pixels (750 across the screen).
package com.vivo.advv.vaf.framework;

import android.content.Context;

public class ViewManager {
    private final Context context;

    public ViewManager(Context context) {
        this.context = context;
    }

    public int rp2px(double rp) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return (int) (rp * screenWidth / 750 + 0.5);
    }
}

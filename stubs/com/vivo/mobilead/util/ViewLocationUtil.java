// Stand-in for the ad SDK's view location helper: view ids and on-screen bounds.
package com.vivo.mobilead.util;

import android.view.View;

public class ViewLocationUtil {
    public static int generateId() {
        return View.generateViewId();
    }

    /** Left, top, right and bottom of the view on screen. */
    public static int[] getViewBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new int[]{location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()};
    }
}

/*
 * Captures an ad name, a width and x/y coordinates with the same field types as
 * AdManager$BannerShowTask. The native run() places work using the values fixed at construction.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

public class AdManager$NativeAdShowTask implements Runnable {
    public final AdManager this$0;
    public final String val$adName;
    public final int val$width;
    public final int val$x;
    public final int val$y;

    static {
        _0QEaZ0I.classes3Init0(392);
    }

    public AdManager$NativeAdShowTask(AdManager outer, String adName, int width, int x, int y) {
        this$0 = outer;
        val$adName = adName;
        val$width = width;
        val$x = x;
        val$y = y;
    }

    @Override
    public native void run();
}

/*
 * Captures a boolean enable flag with its AdManager for a native run(). It matches the boolean
 * that AdManager.OooOOO accepts.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

public class AdManager$ToggleTask implements Runnable {
    public final AdManager this$0;
    public final boolean val$enable;

    static {
        _0QEaZ0I.classes3Init0(757);
    }

    public AdManager$ToggleTask(AdManager outer, boolean enable) {
        this$0 = outer;
        val$enable = enable;
    }

    @Override
    public native void run();
}

/*
 * Carries one ad name and its AdManager into a native run(), so that name-based work can be queued
 * and executed later.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

public class AdManager$AdNameTask implements Runnable {
    public final AdManager this$0;
    public final String val$adName;

    static {
        _0QEaZ0I.classes3Init0(192);
    }

    public AdManager$AdNameTask(AdManager outer, String adName) {
        this$0 = outer;
        val$adName = adName;
    }

    @Override
    public native void run();
}

/*
 * Captures one AdInfo2 with its AdManager, so that a native run() can handle that ad parameter
 * after the task is posted.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import ad.bridge.callback.AdInfo2;

public class AdManager$AdParamTask implements Runnable {
    public final AdManager this$0;
    public final AdInfo2 val$adParam;

    static {
        _0QEaZ0I.classes3Init0(281);
    }

    public AdManager$AdParamTask(AdManager outer, AdInfo2 adParam) {
        this$0 = outer;
        val$adParam = adParam;
    }

    @Override
    public native void run();
}

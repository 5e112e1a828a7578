/*
 * Captures a NativeData object and a JSON string with their AdManager. The native run() sees both
 * together even if it executes on another thread later.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.ad.data.NativeData;

public class AdManager$JsonDispatchTask implements Runnable {
    public final AdManager this$0;
    public final NativeData val$nativeData;
    public final String val$json;

    static {
        _0QEaZ0I.classes3Init0(35);
    }

    public AdManager$JsonDispatchTask(AdManager outer, NativeData nativeData, String json) {
        this$0 = outer;
        val$nativeData = nativeData;
        val$json = json;
    }

    @Override
    public native void run();
}

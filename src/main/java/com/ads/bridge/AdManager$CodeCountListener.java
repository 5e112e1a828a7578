/*
 * Handles CountClient.ResponseListener replies, which carry a data string, an int code and an int
 * count, with a native onResponse tied to the outer AdManager.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import com.counter.CountClient;

public class AdManager$CodeCountListener implements CountClient.ResponseListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(868);
    }

    public AdManager$CodeCountListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onResponse(String data, int code, int count);
}

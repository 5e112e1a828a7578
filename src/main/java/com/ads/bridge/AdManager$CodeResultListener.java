/*
 * Implements CodeCallback. The native onResult gets a data string and an int code, and it can
 * reach the AdManager held in this$0.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.service.client.net.callback.CodeCallback;

public class AdManager$CodeResultListener implements CodeCallback {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(696);
    }

    public AdManager$CodeResultListener(AdManager outer) {
        this$0 = outer;
    }

    public native void onResult(String data, int code);
}

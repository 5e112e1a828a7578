/*
 * Implements NativeBridge.ResponseListener. An int code, a data string and a message string are
 * passed to a native onResponse bound to one AdManager.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import com.nativebridge.NativeBridge;

public class AdManager$StatusResponseListener implements NativeBridge.ResponseListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(439);
    }

    public AdManager$StatusResponseListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onResponse(int code, String data, String message);
}

/*
 * Implements ServiceClient.IntStringCallback. The native onResponse gets an int code plus data and
 * message strings, with access to the owning AdManager.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import com.service.ServiceClient;

public class AdManager$ResultListener implements ServiceClient.IntStringCallback {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(349);
    }

    public AdManager$ResultListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onResponse(int code, String data, String message);
}

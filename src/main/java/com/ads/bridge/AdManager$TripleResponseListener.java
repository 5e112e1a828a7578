/*
 * Implements ServiceClient.StringIntStringCallback. A data string, an int code and a message
 * string are handled natively with access to the owning AdManager.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import com.service.ServiceClient;

public class AdManager$TripleResponseListener implements ServiceClient.StringIntStringCallback {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(258);
    }

    public AdManager$TripleResponseListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onResponse(String data, int code, String message);
}

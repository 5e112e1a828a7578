/*
 * Implements ShareClient.ResponseListener. A reply with an int code, a data string and a message
 * string is handled natively with access to the outer AdManager.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import com.share.ShareClient;

public class AdManager$CodeResponseListener implements ShareClient.ResponseListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(145);
    }

    public AdManager$CodeResponseListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onResponse(int code, String data, String message);
}

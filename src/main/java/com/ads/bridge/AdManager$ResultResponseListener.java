/*
 * Implements AccountClient.ResponseListener. A reply made of an int code, a data string and a
 * message string is handled natively for the AdManager in this$0.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import com.account.AccountClient;

public class AdManager$ResultResponseListener implements AccountClient.ResponseListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(242);
    }

    public AdManager$ResultResponseListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onResponse(int code, String data, String message);
}

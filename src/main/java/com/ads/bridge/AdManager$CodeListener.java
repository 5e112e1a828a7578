/*
 * Implements ServiceClient.StringIntCallback. A data string and an int code go to a native
 * onResponse that can use the owning AdManager.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import com.service.ServiceClient;

public class AdManager$CodeListener implements ServiceClient.StringIntCallback {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(817);
    }

    public AdManager$CodeListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onResponse(String data, int code);
}

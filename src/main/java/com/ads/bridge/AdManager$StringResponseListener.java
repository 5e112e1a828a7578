/*
 * Implements ServiceClient.StringCallback. The single data string goes to a native onResponse tied
 * to the outer AdManager.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import com.service.ServiceClient;

public class AdManager$StringResponseListener implements ServiceClient.StringCallback {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(915);
    }

    public AdManager$StringResponseListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onResponse(String data);
}

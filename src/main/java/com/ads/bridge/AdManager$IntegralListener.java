/*
 * Implements IntegralCallback for one AdManager. getIntegralData takes no arguments, while
 * queryResult and reportResult each receive a result string. All three are native.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.service.client.net.callback.IntegralCallback;

public class AdManager$IntegralListener implements IntegralCallback {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(636);
    }

    public AdManager$IntegralListener(AdManager outer) {
        this$0 = outer;
    }

    public native void getIntegralData();

    public native void queryResult(String result);

    public native void reportResult(String result);
}

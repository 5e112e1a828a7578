/*
 * Implements OrderDataHooks with the same four native string callbacks as
 * AdManager$OrderDataListener: lost order, order, product data and order-state update. It is bound
 * to one AdManager.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.service.client.net.callback.OrderDataHooks;

public class AdManager$OrderDataListener2 implements OrderDataHooks {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(226);
    }

    public AdManager$OrderDataListener2(AdManager outer) {
        this$0 = outer;
    }

    public native void getLostOrderDataCallback(String data);

    public native void getOrderDataCallback(String data);

    public native void getProdouctDataCallback(String data);

    public native void updateOrderStateCallback(String data);
}

/*
 * Implements OrderDataCallback for one AdManager. It has four native callbacks, for lost orders,
 * orders, product data and order-state updates, and each receives a single data string.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.service.client.net.callback.OrderDataCallback;

public class AdManager$OrderDataListener implements OrderDataCallback {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(186);
    }

    public AdManager$OrderDataListener(AdManager outer) {
        this$0 = outer;
    }

    public native void getLostOrderDataCallback(String data);

    public native void getOrderDataCallback(String data);

    public native void getProdouctDataCallback(String data);

    public native void updateOrderStateCallback(String data);
}

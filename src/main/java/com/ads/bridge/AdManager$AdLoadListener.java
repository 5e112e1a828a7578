/*
 * Adapts NativeAd.AdStatusListener for one AdManager. The loading, open failure (with an int
 * code), open success and show callbacks are all native, and the manager is reached through
 * this$0.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import ad.bridge.callback.NativeAd;

public class AdManager$AdLoadListener implements NativeAd.AdStatusListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(211);
    }

    public AdManager$AdLoadListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onAdLoading();

    @Override
    public native void onAdOpenFail(int code);

    @Override
    public native void onAdOpenSuccess();

    @Override
    public native void onAdShow();
}

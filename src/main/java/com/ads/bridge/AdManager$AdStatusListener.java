/*
 * Implements NativeAd.NativeAdListener for one AdManager. Each of the four native handlers
 * receives the AdInfo2 it concerns, and onOpenResult also receives an AdOpenResult and an AdInfo.
 * onStatusChanged adds an int status.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import ad.bridge.callback.AdInfo;
import ad.bridge.callback.AdInfo2;
import sdk.core.ad.api.AdOpenResult;
import ad.bridge.callback.NativeAd;

public class AdManager$AdStatusListener implements NativeAd.NativeAdListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(23);
    }

    public AdManager$AdStatusListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onClicked(AdInfo2 adParam);

    @Override
    public native void onNativeLoaded(AdInfo2 adParam);

    @Override
    public native void onOpenResult(AdInfo2 adParam, AdOpenResult result, AdInfo info);

    @Override
    public native void onStatusChanged(AdInfo2 adParam, int status);
}

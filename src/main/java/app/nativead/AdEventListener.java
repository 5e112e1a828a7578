package app.nativead;

import android.support.util._0QEaZ0I;

import ad.bridge.callback.AdInfo;
import app.sdk.bridge.callback.BaseAgent;
import ad.bridge.callback.NativeAd;
import app.sdk.bridge.callback.NativeAdItem;

public class AdEventListener implements NativeAd.NativeAdListener {
    public final NativeAdController controller;

    static {
        _0QEaZ0I.classes3Init0(955);
    }

    public AdEventListener(NativeAdController controller) {
        this.controller = controller;
    }


    @Override
    public native void onClicked(NativeAdItem info);

    @Override
    public native void onOpenResult(NativeAdItem info, BaseAgent caller, AdInfo output);

    @Override
    public native void onNativeLoaded(NativeAdItem info);

    @Override
    public native void onStatusChanged(NativeAdItem info, int status);

}

/*
 * Receives the four NativeAd.NativeAdListener callbacks (click, open result, native load and
 * status change) for the NativeAdController given at construction; each handler is a native
 * method.
 */
package app.nativead;

import android.support.util._0QEaZ0I;

import ad.bridge.callback.AdInfo;
import sdk.core.ad.api.AdOpenResult;
import ad.bridge.callback.NativeAd;
import ad.bridge.callback.AdInfo2;

public class AdEventListener implements NativeAd.NativeAdListener {
    public final NativeAdController controller;

    static {
        // Runs once when the class is initialised, before any instance exists or any callback can
        // be delivered.
        _0QEaZ0I.classes3Init0(955);
    }

    public AdEventListener(NativeAdController controller) {
        this.controller = controller;
    }


    @Override
    public native void onClicked(AdInfo2 info);

    @Override
    public native void onOpenResult(AdInfo2 info, AdOpenResult caller, AdInfo output);

    @Override
    public native void onNativeLoaded(AdInfo2 info);

    @Override
    public native void onStatusChanged(AdInfo2 info, int status);

}

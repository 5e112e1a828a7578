/*
 * Compact ad view built on BaseAdView from a context and an ad holder. It keeps an aspect-ratio
 * container, two image views, a root view and a slot index. It overrides the base class's hooks
 * for receiving a bitmap, returning a string, answering a boolean query and binding a wrapper
 * view.
 */
package app.ad.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ui.AspectRatioLayout;

import app.ads.holder.NativeAdView;
import app.ads.nativeview.BaseAdView;

public class CompactAdView extends BaseAdView {

    public AspectRatioLayout adData3;
    public ImageView coverView;
    public int slotIndex;
    public View rootView;
    public ImageView iconView;

    static {
        _0QEaZ0I.classes3Init0(600);
    }

    /**
     * Both arguments go straight to BaseAdView. The fields below keep their defaults, null and 0,
     * until other methods assign them.
     */
    public CompactAdView(@NonNull Context activityRef, NativeAdView adData) {
        super(activityRef, adData);
    }

    @Override
    public native void O0ooO0(Bitmap bmp);

    @Override
    public native String OO0oOO();

    @Override
    public native boolean OOOOO0();

    @Override
    public native void OOoO(View nativeAdWrapper);

    @Override
    public native void OOoooo0();

    @Override
    public native void ooOO0OO();
}

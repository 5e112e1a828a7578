/*
 * Video-style ad view on BaseAdView that keeps a cover bitmap plus root, control, progress and
 * duration views, with most behaviour, including the base-class overrides, declared native. Its
 * static helpers expose instance state: four return the inherited adParamSource, two return the
 * inherited controller, and a getter and a setter handle coverBitmap.
 */
package app.ad.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ui.AspectRatioLayout;

import app.ads.core.model.AdController;
import app.ads.core.data.AdData;
import app.ads.holder.NativeAdView;
import app.ads.nativeview.BaseAdView;
import app.crypto.StringCipherKt;

public class AdPlayerView extends BaseAdView {

    /**
     * Static and not final, so one value starting at 100 is shared by every AdPlayerView; a write
     * from any class changes it for all of them.
     */
    public static int coverWidthDp = 100;

    public Bitmap coverBitmap;
    public ViewGroup rootContainer;
    public LinearLayout controlLayout;
    public TextView durationText;

    public RelativeLayout progressLayout;
    public AspectRatioLayout videoInfo;

    static {
        _0QEaZ0I.classes3Init0(940);
        StringCipherKt.decryptToString(new byte[]{}, 17);
    }

    public AdPlayerView(@NonNull Context context, NativeAdView nativeAdView) {
        super(context, nativeAdView);
    }

    public static NativeAdView getAdData(AdPlayerView playerView) {
        return playerView.adParamSource;
    }

    /**
     * Stores the bitmap on the given view and returns it unchanged, so assigning and using it can
     * share one expression.
     */
    public static Bitmap setCoverBitmap(AdPlayerView playerView, Bitmap bitmap) {
        playerView.coverBitmap = bitmap;
        return bitmap;
    }

    public static NativeAdView adDataOf(AdPlayerView playerView) {
        return playerView.adParamSource;
    }

    public static NativeAdView adDataFor(AdPlayerView playerView) {
        return playerView.adParamSource;
    }

    public static AdController getController(AdPlayerView playerView) {
        return playerView.controller;
    }

    public static Bitmap getCoverBitmap(AdPlayerView playerView) {
        return playerView.coverBitmap;
    }

    /**
     * Gives the same result as getAdData, adDataOf and adDataFor: the given view's inherited
     * adParamSource.
     */
    public static NativeAdView currentAdData(AdPlayerView playerView) {
        return playerView.adParamSource;
    }

    public static AdController controllerOf(AdPlayerView playerView) {
        return playerView.controller;
    }

    @Override
    public native void O0ooO0(Bitmap bitmap);

    @Override
    public native String OO0oOO();

    @Override
    public native void OOO0Ooo(AdData adInfo, String adId);

    @Override
    public native boolean OOOOO0();

    @Override
    public native void OOoO(View ad);

    public final native void OOoOoo(FrameLayout coverLayout, Bitmap bitmap);

    @Override
    public native void OOoooo0();

    @Override
    public native void oo0OO(TextView titleView);

    @Override
    public native void ooOO0OO();
}

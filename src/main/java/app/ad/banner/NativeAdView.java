/*
 * Ad view built on BaseAdView from a context and an ad holder. It keeps three text views, an icon
 * view, a cover bitmap, a button row, a root view and two int counters. It reaches the holder
 * through the inherited adParamSource field and the ad item through adData. Public static
 * accessors expose the holder, the item, the root view, the icon view and the cover bitmap to code
 * that holds only a view reference. The holder type is written fully qualified because it shares
 * this class's simple name.
 */
package app.ad.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ui.AspectRatioLayout;

import app.ads.core.data.AdData;
import ad.bridge.callback.AdInfo2;
import app.ads.nativeview.BaseAdView;

public class NativeAdView extends BaseAdView {

    public AspectRatioLayout adData2;

    public TextView titleView, ctaView;
    public TextView descView;
    public Bitmap coverBitmap;
    public ImageView iconView;
    public LinearLayout buttonLayout;
    /**
     * Neither slotCount nor slotIndex is set in this class's Java code, so both start at 0.
     */
    public int slotCount;
    public View rootView;
    public int slotIndex;

    static {
        _0QEaZ0I.classes3Init0(695);
    }

    /**
     * Both arguments go straight to BaseAdView, and the holder is read back later through
     * adParamSource.
     */
    public NativeAdView(@NonNull Context context, @NonNull app.ads.holder.NativeAdView nativeAdHolder) {
        super(context, nativeAdHolder);
    }

    /**
     * getPresenter, getPresenterHost, getPresenterAlt and getPresenterRef all return the same
     * inherited adParamSource reference.
     */
    public static app.ads.holder.NativeAdView getPresenter(NativeAdView adView) {
        return adView.adParamSource;
    }

    /**
     * Returns the inherited adData item itself.
     */
    public static AdInfo2 getAdItem(NativeAdView adView) {
        return adView.adData;
    }

    /**
     * Stores the bitmap and returns it so the call can be chained; passing null clears the stored
     * cover.
     */
    public static Bitmap setCoverBitmap(NativeAdView adView, Bitmap bitmap) {
        adView.coverBitmap = bitmap;
        return bitmap;
    }

    public static View getRootViewOf(NativeAdView adView) {
        return adView.rootView;
    }

    public static app.ads.holder.NativeAdView getPresenterHost(NativeAdView adView) {
        return adView.adParamSource;
    }

    /**
     * Delegates to oOO0OO on the given view and returns its result unchanged.
     */
    public static String decodeNative(NativeAdView adView, String input) {
        return adView.oOO0OO(input);
    }

    /**
     * Returns the same adData reference as getAdItem, so nothing is copied.
     */
    public static AdInfo2 getAdItemCopy(NativeAdView adView) {
        return adView.adData;
    }

    public static app.ads.holder.NativeAdView getPresenterAlt(NativeAdView adView) {
        return adView.adParamSource;
    }

    public static ImageView getIconView(NativeAdView adView) {
        return adView.iconView;
    }

    public static app.ads.holder.NativeAdView getPresenterRef(NativeAdView adView) {
        return adView.adParamSource;
    }

    public final native void O0O0o(AspectRatioLayout container, Bitmap bitmap);

    @Override
    public native void O0ooO0(Bitmap bitmap);

    @Override
    public native String OO0oOO();

    public final native void OOO0O0o(TextView view);

    @Override
    public native void OOO0Ooo(AdData callback, String action);

    @Override
    public native boolean OOOOO0();

    @Override
    public native void OOoO(View view);

    @Override
    public native void OOoooo0();

    public final native void oO0Ooo();

    public final native String oOO0OO(String input);

    @Override
    public native void ooOO0OO();
}

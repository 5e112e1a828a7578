/*
 * Banner ad view built on BaseAdView that keeps its child views, several int counters, a
 * BannerCallback and a View reference in public fields. Static accessors take an instance and read
 * or write those fields and the inherited adParamSource and bitmap. Each helper listener
 * and Runnable task in this package is built around a BannerView reference. Privacy, permission
 * and introduce clicks go to adParamSource.onViewClick with a matching ClickTracker.ClickType. The
 * remaining behavior sits in native methods, several of them overriding BaseAdView.
 */
package app.ad.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ads.core.data.AdData;
import ad.bridge.callback.AdInfo2;
import app.ads.holder.AdResponse;
import app.ads.holder.NativeAdView;
import app.ads.holder.ViewHolder;
import app.ads.nativeview.BaseAdView;
import app.ad.core.view.track.ClickTracker;
import com.ui.AspectRatioLayout;

import java.util.List;

public class BannerView extends BaseAdView {

    /**
     * The counters are plain ints with no bounds checks, and all start at zero because the
     * constructor does not set them.
     */
    public int clickCount;
    public int index;
    public int loadedCount;
    public int adapterPosition;
    public int imageCount;
    public int pageCount;
    public int maxCount;

    /**
     * The view fields start null and no Java method in this class assigns them, so accessors such
     * as getFrameContainer or getCloseView can return null.
     */
    public FrameLayout frameContainer;
    public AspectRatioLayout imageLoader;
    public LinearLayout listContainer;
    public View footerView;
    public TextView titleView;
    public TextView titleLabel;
    public TextView descriptionView;
    public TextView subtitleView;
    public TextView bodyLabel;
    public TextView buttonLabel;
    public TextView actionLabel;
    public TextView skipLabel;
    public TextView hintLabel;
    public View closeView;

    public BannerCallback callback;
    /**
     * This field holds a View, not a boolean, and getIsVisibleNow returns it unchanged.
     */
    public View isVisibleNow;

    static {
        // This runs once, when the class is first initialized, before the constructor or any
        // static accessor can run; every class in this package makes the same call with its own
        // number.
        _0QEaZ0I.classes3Init0(224);
    }

    /**
     * Only the superclass is set up here, so the counters, views and callback keep their default
     * values.
     */
    public BannerView(@NonNull Context context, @NonNull NativeAdView adView) {
        super(context, adView);
    }

    /**
     * This accessor and placementOf, currentPlacement, readPlacement, bannerPlacement,
     * peekPlacement and loadedPlacement all return the same inherited adParamSource field, so any one
     * of them gives the same result as the others.
     */
    public static AdResponse getPlacement(BannerView banner) {
        return banner.adParamSource;
    }

    public static Bitmap getWallPaper(BannerView banner) {
        return banner.bitmap;
    }

    /**
     * Each private click handler passes the clicked view and a fixed ClickType to adParamSource so the
     * tracker can tell the targets apart; code outside the class reaches these handlers through
     * the public perform methods.
     */
    private void onPermissionClick(View view) {
        adParamSource.onViewClick(ClickTracker.ClickType.PERMISSION, view);
    }

    private void onIntroduceClick(View view) {
        adParamSource.onViewClick(ClickTracker.ClickType.INTRODUCE, view);
    }

    public static AdResponse placementOf(BannerView banner) {
        return banner.adParamSource;
    }

    public static FrameLayout getFrameContainer(BannerView banner) {
        return banner.frameContainer;
    }

    public static BannerCallback getCallback(BannerView banner) {
        return banner.callback;
    }

    public static AdResponse currentPlacement(BannerView banner) {
        return banner.adParamSource;
    }

    public static AdResponse readPlacement(BannerView banner) {
        return banner.adParamSource;
    }

    private void onPrivacyClick(View view) {
        adParamSource.onViewClick(ClickTracker.ClickType.PRIVACY, view);
    }

    public static AdResponse bannerPlacement(BannerView banner) {
        return banner.adParamSource;
    }

    public static int getLoadedCount(BannerView banner) {
        return banner.loadedCount;
    }

    public static int getIndex(BannerView banner) {
        return banner.index;
    }

    // Returns the current count, then increments it.
    public static int incrementLoadedCount(BannerView banner) {
        // A caller that needs the new value must add one itself: with loadedCount at 2, this
        // returns 2 and leaves the field at 3.
        return banner.loadedCount++;
    }

    public static AdResponse peekPlacement(BannerView banner) {
        return banner.adParamSource;
    }

    public static NativeAdView getAdHolder(BannerView banner) {
        return banner.adParamSource;
    }

    public static View getCloseView(BannerView banner) {
        return banner.closeView;
    }

    /**
     * It returns the bitmap it stored so the call can be used inside an expression; passing null
     * clears the field.
     */
    public static Bitmap setWallPaper(BannerView banner, Bitmap wallPaper) {
        banner.bitmap = wallPaper;
        return wallPaper;
    }

    public static View getIsVisibleNow(BannerView banner) {
        return banner.isVisibleNow;
    }

    public static AdResponse loadedPlacement(BannerView banner) {
        return banner.adParamSource;
    }

    public native void O0O0oo0(BannerCallback callback);

    public native ViewHolder O0oOo();

    @Override
    public native void O0ooO0(Bitmap bitmap);

    public final native void O0ooOO();

    @Override
    public native String OO0oOO();

    @Override
    public native void OO0oo(int value);

    @Override
    public native void OOO0Ooo(AdData action, String id);

    @Override
    public native boolean OOOOO0();

    public final native void OOOOo0oo();

    public native List<View> OOo0O0();

    @Override
    public native void OOoO(View view);

    public native AspectRatioLayout OOoo0oo();

    public void performPrivacyClick(View view) {
        onPrivacyClick(view);
    }

    @Override
    public native void OOoooo0();

    public native TextView Oo();

    public final native void Oo0OO0();

    public final native void Oo0o0O();

    public void performPermissionClick(View view) {
        onPermissionClick(view);
    }

    public final native void oOOo0o0(AspectRatioLayout layout);

    @Override
    public native void onClick();

    public final native void ooO0OOO(AspectRatioLayout layout, FrameLayout.LayoutParams params);

    @Override
    public native void ooOO0OO();

    public void performIntroduceClick(View view) {
        onIntroduceClick(view);
    }

    public final native void ooo0o();

    public final native void ooooOOOO(AspectRatioLayout layout, Bitmap bitmap);

    /**
     * Implementations map an AdInfo2 to an int count. The banner keeps the instance in its
     * callback field, which stays null until something assigns it.
     */
    public interface BannerCallback {
        int OOoooo0(AdInfo2 info);
    }
}

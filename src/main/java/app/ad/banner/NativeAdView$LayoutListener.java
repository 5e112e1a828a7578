/*
 * Global layout listener bound to one NativeAdView. The view tree calls it each time layout
 * changes, and keeps calling it until it is removed.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.ViewTreeObserver;

public class NativeAdView$LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NativeAdView adView;

    static {
        _0QEaZ0I.classes3Init0(539);
    }

    public NativeAdView$LayoutListener(NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public native void onGlobalLayout();
}

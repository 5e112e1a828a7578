/*
 * Pre-draw hook bound to a BannerView and one AspectRatioLayout. Android calls onPreDraw before
 * the observed view tree draws, and returning false cancels that drawing pass, so the result
 * controls whether the frame appears.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.ViewTreeObserver;

import com.ui.AspectRatioLayout;

public class BannerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final BannerView banner;
    public final AspectRatioLayout layout;

    static {
        _0QEaZ0I.classes3Init0(88);
    }

    public BannerPreDrawListener(BannerView banner, AspectRatioLayout layout) {
        this.banner = banner;
        this.layout = layout;
    }

    @Override
    public native boolean onPreDraw();
}

/*
 * Click listener bound to one BannerView, which the constructor stores in a final field; its
 * onClick is declared native.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public final class PageClickListener implements View.OnClickListener {
    public final BannerView bannerView;

    static {
        _0QEaZ0I.classes3Init0(564);
    }

    public PageClickListener(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final native void onClick(View view);
}

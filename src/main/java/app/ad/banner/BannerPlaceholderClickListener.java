/*
 * Click listener constructed with a BannerView; each click is handled by its native onClick, which
 * receives the clicked view.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public class BannerPlaceholderClickListener implements View.OnClickListener {

    static {
        _0QEaZ0I.classes3Init0(821);
    }

    public BannerPlaceholderClickListener(BannerView bannerView) {
    }

    @Override
    public native void onClick(View view);
}

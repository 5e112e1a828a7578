/*
 * Second BannerView callback bound to one AdContainerView through a final field. It answers each
 * AdInfo2 item with an int and can act on that container while doing so.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;

import ad.bridge.callback.AdInfo2;

public class AdContainerView$ItemCallbackB implements BannerView.BannerCallback {

    public final AdContainerView container;

    static {
        _0QEaZ0I.classes3Init0(845);
    }

    public AdContainerView$ItemCallbackB(AdContainerView container) {
        this.container = container;
    }

    @Override
    public native int OOoooo0(AdInfo2 info);

}

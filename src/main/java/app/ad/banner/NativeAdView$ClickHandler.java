/*
 * Click handler bound to one NativeAdView through a final field, so each click can be routed back
 * to that ad view.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public class NativeAdView$ClickHandler implements View.OnClickListener {

    public final NativeAdView adView;

    static {
        _0QEaZ0I.classes3Init0(618);
    }

    public NativeAdView$ClickHandler(NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public native void onClick(View clickedView);

}

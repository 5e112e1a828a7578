/*
 * Click listener created for a NativeAdView; its constructor stores nothing, so onClick has only
 * the clicked view.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public class NativeAdView$EmptyClickListener implements View.OnClickListener {

    static {
        _0QEaZ0I.classes3Init0(427);
    }

    public NativeAdView$EmptyClickListener(NativeAdView adView) {
    }

    @Override
    public native void onClick(View view);

}

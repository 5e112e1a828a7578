/*
 * Click handler bound to one CompactAdView through a final field, so each click can be routed back
 * to that ad view.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public class CompactAdView$ClickHandler implements View.OnClickListener {

    public final CompactAdView adView;

    static {
        _0QEaZ0I.classes3Init0(367);
    }

    public CompactAdView$ClickHandler(CompactAdView adView) {
        this.adView = adView;
    }

    @Override
    public native void onClick(View v);

}

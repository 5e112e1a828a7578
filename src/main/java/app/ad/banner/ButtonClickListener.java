/*
 * Click listener that keeps the BannerView it was created for in a final field, so onClick can act
 * on that banner.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final BannerView target;

    static {
        _0QEaZ0I.classes3Init0(67);
    }

    public ButtonClickListener(BannerView target) {
        this.target = target;
    }

    @Override
    public final native void onClick(View v);

}

/*
 * Click listener tied to a single BannerView; every click on a view it is set on reaches its
 * native onClick along with that view.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public class BannerClickListener implements View.OnClickListener {
    public final BannerView banner;

    static {
        _0QEaZ0I.classes3Init0(203);
    }

    public BannerClickListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public native void onClick(View view);
}

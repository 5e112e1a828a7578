/*
 * Click listener that keeps the GuideDetailView it was created for in a final field, so onClick
 * can act on that view.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public final class FooterClickListener implements View.OnClickListener {

    public final GuideDetailView target;

    static {
        _0QEaZ0I.classes3Init0(433);
    }

    public FooterClickListener(GuideDetailView target) {
        this.target = target;
    }

    @Override
    public final native void onClick(View v);

}

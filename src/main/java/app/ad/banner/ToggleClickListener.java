/*
 * Click listener that keeps the GuideDetailView it was created for in a final field, so each click
 * can act on that view.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    public final GuideDetailView target;

    static {
        _0QEaZ0I.classes3Init0(608);
    }

    public ToggleClickListener(GuideDetailView target) {
        this.target = target;
    }

    @Override
    public final native void onClick(View v);

}

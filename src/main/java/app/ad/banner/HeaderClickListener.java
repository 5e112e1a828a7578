/*
 * Click listener bound to one AdDetailView through a final field, so each click can be handled
 * against that detail view.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public final class HeaderClickListener implements View.OnClickListener {

    public final AdDetailView target;

    static {
        _0QEaZ0I.classes3Init0(506);
    }

    public HeaderClickListener(AdDetailView target) {
        this.target = target;
    }

    @Override
    public final native void onClick(View v);

}

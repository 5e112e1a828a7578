/*
 * View.OnClickListener tied to one AdDetailView, which the constructor stores in a final field;
 * onClick is declared native.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final AdDetailView detailView;

    static {
        _0QEaZ0I.classes3Init0(495);
    }

    public ActionClickListener(AdDetailView adDetailView) {
        this.detailView = adDetailView;
    }

    @Override
    public final native void onClick(View view);
}

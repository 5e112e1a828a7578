/*
 * Click listener bound to one AdDetailView, which the constructor stores in a final field; onClick
 * is declared native and is not final.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public class PermissionClickListener implements View.OnClickListener {
    public final AdDetailView detailView;

    static {
        _0QEaZ0I.classes3Init0(348);
    }

    public PermissionClickListener(AdDetailView adDetailView) {
        this.detailView = adDetailView;
    }

    @Override
    public native void onClick(View view);
}

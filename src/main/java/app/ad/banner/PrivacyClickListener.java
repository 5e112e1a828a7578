/*
 * Click listener created from an AdDetailView; it keeps no fields, and its onClick is declared
 * native.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public class PrivacyClickListener implements View.OnClickListener {
    static {
        _0QEaZ0I.classes3Init0(683);
    }

    public PrivacyClickListener(AdDetailView adDetailView) {
    }

    @Override
    public native void onClick(View view);
}

/*
 * Click handler created for an AdContainerView; its constructor keeps no reference to that view,
 * so onClick has only the clicked view to work with.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public class AdContainerView$CloseClickListener implements View.OnClickListener {

    static {
        _0QEaZ0I.classes3Init0(982);
    }

    public AdContainerView$CloseClickListener(AdContainerView adView) {
    }

    @Override
    public native void onClick(View view);

}

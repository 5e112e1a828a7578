/*
 * Click listener that keeps the onAdReadyInternal instance it was created for, so onClick can act
 * on that target.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final onAdReadyInternal target;

    static {
        _0QEaZ0I.classes3Init0(985);
    }

    public ItemClickListener(onAdReadyInternal target) {
        this.target = target;
    }

    @Override
    public final native void onClick(View v);

}

/*
 * Another pre-draw hook bound to one AdContainerView. The view tree calls onPreDraw before each
 * frame, and a false return cancels drawing of that frame.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.ViewTreeObserver;

public class AdContainerView$PreDrawListener
        implements ViewTreeObserver.OnPreDrawListener {

    public final AdContainerView container;

    static {
        _0QEaZ0I.classes3Init0(651);
    }

    public AdContainerView$PreDrawListener(AdContainerView container) {
        this.container = container;
    }

    @Override
    public native boolean onPreDraw();

}

/*
 * Final click listener bound to one GuideDetailView at construction; every click is passed,
 * together with its view, to the native onClick.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public final class OuterClickListener implements View.OnClickListener {
    public final GuideDetailView outer;

    static {
        _0QEaZ0I.classes3Init0(609);
    }

    public OuterClickListener(GuideDetailView outer) {
        this.outer = outer;
    }

    @Override
    public final native void onClick(View view);
}

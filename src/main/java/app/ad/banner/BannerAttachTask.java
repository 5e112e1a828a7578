/*
 * Runnable built around a RelativeLayout that is passed in together with a BannerView; its native
 * run method does the work when the task executes.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.widget.RelativeLayout;

public class BannerAttachTask implements Runnable {
    public final RelativeLayout layout;

    static {
        _0QEaZ0I.classes3Init0(675);
    }

    public BannerAttachTask(BannerView banner, RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public native void run();
}

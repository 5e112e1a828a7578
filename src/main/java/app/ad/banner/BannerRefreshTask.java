/*
 * Runnable bound to one BannerView at construction, whose native run method does the work each
 * time the task is executed.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;

public class BannerRefreshTask implements Runnable {
    public final BannerView banner;

    static {
        _0QEaZ0I.classes3Init0(372);
    }

    public BannerRefreshTask(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public native void run();
}

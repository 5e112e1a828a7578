/*
 * Runnable fixed to one BannerView when created; the native run method carries out its work each
 * time the task is executed.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;

public class BannerUpdateTask implements Runnable {
    public final BannerView banner;

    static {
        _0QEaZ0I.classes3Init0(855);
    }

    public BannerUpdateTask(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public native void run();
}

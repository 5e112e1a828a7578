/*
 * Runnable bound to one NativeAdView through a final field, so it can act on that view whenever it
 * is posted.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;

public class NativeAdView$RefreshTask implements Runnable {

    public final NativeAdView adView;

    static {
        _0QEaZ0I.classes3Init0(891);
    }

    public NativeAdView$RefreshTask(NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public native void run();

}

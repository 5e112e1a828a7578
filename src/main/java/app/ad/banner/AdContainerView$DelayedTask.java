/*
 * Runnable created for an AdContainerView; its constructor stores nothing, so run has no container
 * reference to use.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;

public class AdContainerView$DelayedTask implements Runnable {

    static {
        _0QEaZ0I.classes3Init0(764);
    }

    public AdContainerView$DelayedTask(AdContainerView container) {
    }

    @Override
    public native void run();

}

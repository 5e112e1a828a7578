/*
 * Runnable holding a fixed LifecycleManager so its work can be posted or scheduled later; run is
 * native.
 */
package app.ads.lifecycle;

import android.support.util._0QEaZ0I;

public class RefreshTask implements Runnable {
    public final LifecycleManager manager;

    static {
        _0QEaZ0I.classes3Init0(714);
    }

    public RefreshTask(LifecycleManager lifecycleManager) {
        this.manager = lifecycleManager;
    }

    @Override
    public native void run();
}

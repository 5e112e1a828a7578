/*
 * Runnable that binds one LifecycleManager to one key so work for that key can run later. Both
 * fields are fixed at construction, and run is native.
 */
package app.ads.lifecycle;

import android.support.util._0QEaZ0I;

public class LoadTask implements Runnable {
    public final LifecycleManager manager;
    public final String key;

    static {
        _0QEaZ0I.classes3Init0(698);
    }

    public LoadTask(LifecycleManager lifecycleManager, String str) {
        this.manager = lifecycleManager;
        this.key = str;
    }

    @Override
    public native void run();
}

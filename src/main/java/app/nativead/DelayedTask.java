/*
 * A Runnable holding a NativeAdController and an int delay, both final and fixed at construction;
 * run is a native method.
 */
package app.nativead;

import android.support.util._0QEaZ0I;

public class DelayedTask implements Runnable {
    public final NativeAdController controller;
    public final int delay;

    static {
        _0QEaZ0I.classes3Init0(91);
    }

    public DelayedTask(NativeAdController controller, int delay) {
        this.controller = controller;
        this.delay = delay;
    }

    @Override
    public native void run();

}

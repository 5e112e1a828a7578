/*
 * A Runnable holding a NativeAdController and an int index, both final and fixed at construction;
 * run is a native method.
 */
package app.nativead;

import android.support.util._0QEaZ0I;

public class IndexedTask implements Runnable {
    public final int index;
    public final NativeAdController controller;

    static {
        _0QEaZ0I.classes3Init0(366);
    }

    public IndexedTask(NativeAdController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public native void run();

}

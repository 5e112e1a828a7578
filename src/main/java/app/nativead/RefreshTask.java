/*
 * A Runnable holding a NativeAdController in a final field; its run method is native.
 */
package app.nativead;

import android.support.util._0QEaZ0I;

public class RefreshTask implements Runnable {
    public final NativeAdController controller;

    static {
        _0QEaZ0I.classes3Init0(154);
    }

    public RefreshTask(NativeAdController controller) {
        this.controller = controller;
    }

    @Override
    public native void run();

}

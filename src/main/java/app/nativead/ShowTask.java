/*
 * A Runnable whose run method is native; its constructor takes a NativeAdController.
 */
package app.nativead;

import android.support.util._0QEaZ0I;

public class ShowTask implements Runnable {
    static {
        _0QEaZ0I.classes3Init0(105);
    }

    public ShowTask(NativeAdController controller) {
    }

    @Override
    public native void run();

}

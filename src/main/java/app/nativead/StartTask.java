/*
 * A Runnable whose run method is native; its constructor takes a NativeAdController.
 */
package app.nativead;

import android.support.util._0QEaZ0I;

public class StartTask implements Runnable {
    static {
        _0QEaZ0I.classes3Init0(770);
    }

    public StartTask(NativeAdController controller) {
    }

    @Override
    public native void run();

}

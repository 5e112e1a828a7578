/*
 * Fieldless Runnable; new NativeTask47() needs no arguments, and run() is native.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask47 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(401);
    }

    @Override
    public native void run();

}

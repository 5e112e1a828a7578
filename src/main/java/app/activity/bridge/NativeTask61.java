/*
 * Fieldless Runnable created with the default constructor; run() is native.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask61 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(777);
    }

    @Override
    public native void run();

}

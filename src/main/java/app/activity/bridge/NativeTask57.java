/*
 * Argument-free Runnable whose run() exists only as a native method.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask57 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(578);
    }

    @Override
    public native void run();

}

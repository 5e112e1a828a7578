/*
 * No fields and no constructor arguments; run() is entirely native.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask42 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(500);
    }

    @Override
    public native void run();

}

/*
 * Stateless task object whose run() is implemented natively, not in Java.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask44 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(49);
    }

    @Override
    public native void run();

}

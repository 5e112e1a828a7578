/*
 * Holds no data; each run() call enters native code directly.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask49 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(615);
    }

    @Override
    public native void run();

}

/*
 * No state is stored; the native run() supplies all behavior.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask60 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(921);
    }

    @Override
    public native void run();

}

/*
 * Stateless Runnable; its run() has no Java body, only a native one.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask13 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(586);
    }

    @Override
    public native void run();

}

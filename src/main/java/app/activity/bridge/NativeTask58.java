/*
 * A stateless Runnable; its only method, run(), is declared native.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask58 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(998);
    }

    @Override
    public native void run();

}

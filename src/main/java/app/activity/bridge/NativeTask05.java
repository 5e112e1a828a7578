/*
 * Fieldless Runnable; its only behavior is the native run() it declares.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask05 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(644);
    }

    @Override
    public native void run();

}

/*
 * Saves the msg argument in text1, to be read later by the native run().
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask34 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(1);
    }

    @Override
    public native void run();

    public NativeTask34(String msg) {
        this.text1 = msg;
    }

}

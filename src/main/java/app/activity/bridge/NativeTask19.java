/*
 * Keeps one String, passed in as msg, in text1 for the native run() to use.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask19 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(400);
    }

    @Override
    public native void run();

    public NativeTask19(String msg) {
        this.text1 = msg;
    }

}

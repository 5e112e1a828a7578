/*
 * Keeps the msg argument in text1 for its native run(), assigned once in the constructor.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask53 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(906);
    }

    @Override
    public native void run();

    public NativeTask53(SdkBridge td, String msg) {
        this.text1 = msg;
    }

}

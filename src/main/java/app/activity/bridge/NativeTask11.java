/*
 * Two-String Runnable; the constructor assigns text1 and text2 in order, and the native run()
 * reads them afterwards.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask11 implements Runnable {
    public final String text1, text2;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(232);
    }

    @Override
    public native void run();

    public NativeTask11(String text1, String text2) {
        this.text1 = text1;
        this.text2 = text2;
    }

}

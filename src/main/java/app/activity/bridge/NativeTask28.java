/*
 * Stores its constructor's String in the final field text1 for the native run().
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask28 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(92);
    }

    @Override
    public native void run();

    public NativeTask28(String text1) {
        this.text1 = text1;
    }

}

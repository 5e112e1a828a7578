/*
 * Carries a single String, set once by the constructor, for the native run() to read.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask03 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(601);
    }

    @Override
    public native void run();

    public NativeTask03(String text1) {
        this.text1 = text1;
    }

}

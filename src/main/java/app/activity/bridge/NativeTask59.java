/*
 * Keeps a key String in text1, fixed at construction, for the native run() to read.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask59 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(243);
    }

    @Override
    public native void run();

    public NativeTask59(String key) {
        this.text1 = key;
    }

}

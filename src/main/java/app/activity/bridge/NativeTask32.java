/*
 * Stores url in text1 and tag in text2 for the native run(); both are Strings, so reversing them
 * compiles unnoticed.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask32 implements Runnable {
    public final String text1;
    public final String text2;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(198);
    }

    @Override
    public native void run();

    public NativeTask32(String url, String tag) {
        this.text1 = url;
        this.text2 = tag;
    }

}

/*
 * Stores url in text1 and def in text2 for the native run(); both are Strings, so the compiler
 * does not check their order.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask37 implements Runnable {
    public final String text1;
    public final String text2;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(937);
    }

    @Override
    public native void run();

    public NativeTask37(String url, String def) {
        this.text1 = url;
        this.text2 = def;
    }

}

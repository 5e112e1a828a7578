/*
 * Holds two Strings, text1 then text2 in constructor order, for the native run(); both share a
 * type, so swapped arguments compile.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask07 implements Runnable {
    public final String text1, text2;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(284);
    }

    @Override
    public native void run();

    public NativeTask07(String text1, String text2) {
        this.text1 = text1;
        this.text2 = text2;
    }

}

/*
 * Two Strings kept in constructor order for a native run(); because the types are identical, a
 * reversed call still compiles.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask26 implements Runnable {
    public final String text1, text2;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(902);
    }

    @Override
    public native void run();

    public NativeTask26(String text1, String text2) {
        this.text1 = text1;
        this.text2 = text2;
    }

}

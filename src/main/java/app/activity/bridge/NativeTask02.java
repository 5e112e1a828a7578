/*
 * Keeps one String in a final field for its native run(); any Runnable consumer can execute it.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask02 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(581);
    }

    @Override
    public native void run();

    public NativeTask02(String text1) {
        this.text1 = text1;
    }

}

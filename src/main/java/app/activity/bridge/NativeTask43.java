/*
 * Keeps args1 and args2 as text1 and text2 for its native run(); both are Strings, so their order
 * is unchecked.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask43 implements Runnable {
    public final String text1;
    public final String text2;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(237);
    }

    @Override
    public native void run();

    public NativeTask43(String args1, String args2) {
        this.text1 = args1;
        this.text2 = args2;
    }

}

/*
 * Holds a boolean flag and a String link for the native run(); the boolean-then-String shape
 * matches orderPay(boolean, String).
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask39 implements Runnable {
    public final String text1;
    public final boolean flag1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(945);
    }

    @Override
    public native void run();

    public NativeTask39(boolean compatible, String link) {
        this.flag1 = compatible;
        this.text1 = link;
    }

}

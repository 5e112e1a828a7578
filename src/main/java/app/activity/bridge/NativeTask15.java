/*
 * Carries String, int, String for a native run(); the constructor takes text1, number1, text2, the
 * same type order as orderPay(String, int, String).
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask15 implements Runnable {
    public final String text1, text2;
    public final int number1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(499);
    }

    @Override
    public native void run();

    public NativeTask15(String text1, int number1, String text2) {
        this.text1 = text1;
        this.number1 = number1;
        this.text2 = text2;
    }

}

/*
 * Saves a String, two ints and another String for a native run(); the shape matches
 * orderPay(String, int, int, String) and orderPayWithType(String, int, int, String).
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask41 implements Runnable {
    public final String text1;
    public final int number1, number2;
    public final String text2;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(467);
    }

    @Override
    public native void run();

    public NativeTask41(String args1, int number1, int number2, String msg) {
        this.text1 = args1;
        this.number1 = number1;
        this.number2 = number2;
        this.text2 = msg;
    }

}

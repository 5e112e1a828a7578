/*
 * Takes three ints and then msg, saved as number1 to number3 and text1, for a native run(); the
 * shape matches orderPay(int, int, int, String).
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask33 implements Runnable {
    public final String text1;
    public final int number1, number2, number3;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(569);
    }

    @Override
    public native void run();

    public NativeTask33(int number1, int number2, int number3, String msg) {
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.text1 = msg;
    }

}

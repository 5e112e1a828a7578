/*
 * Captures three ints and a String for a native run(); the int, int, int, String order matches
 * orderPay(int, int, int, String) and orderPayWithType(int, int, int, String) in SdkBridge.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask06 implements Runnable {
    public final int number1, number2, number3;
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(962);
    }

    @Override
    public native void run();

    public NativeTask06(int number1, int number2, int number3, String text1) {
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.text1 = text1;
    }

}

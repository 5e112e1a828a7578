/*
 * Packs eight arguments into final fields for a native run(); the constructor order int, int,
 * String, String, int, String, String, String matches the eight-argument int-led orderPay in
 * SdkBridge.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask09 implements Runnable {
    public final int number1, number2, number3;
    public final String text1, text2, text3, text4, text5;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(130);
    }

    @Override
    public native void run();

    /**
     * number3 is the fifth constructor argument, not the third.
     */
    public NativeTask09(int number1, int number2, String text1, String text2, int number3, String text3, String text4, String text5) {
        this.number1 = number1;
        this.number2 = number2;
        this.text1 = text1;
        this.text2 = text2;
        this.number3 = number3;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

}

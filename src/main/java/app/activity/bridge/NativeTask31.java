/*
 * Captures nine values for a native run(); the constructor order int, int, String, String, int,
 * String, String, String, String matches the nine-argument int-led orderPay in SdkBridge.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask31 implements Runnable {
    public final int number1, number2, number3;
    public final String text1, text2, text3, text4, text5, text6;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(423);
    }

    @Override
    public native void run();

    /**
     * number3 arrives fifth, and text3 through text6 follow it, so the field numbering does not
     * match argument position.
     */
    public NativeTask31(int number1, int number2, String text1, String text2, int number3, String text3, String text4, String text5, String text6) {
        this.number1 = number1;
        this.number2 = number2;
        this.text1 = text1;
        this.text2 = text2;
        this.number3 = number3;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }

}

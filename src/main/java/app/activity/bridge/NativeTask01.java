/*
 * Runnable that fixes nine arguments in public final fields at construction and uses them in a
 * native run(). Its constructor takes String, int, String, String, int, String, String, String,
 * String, the same type order as the nine-argument String-led orderPay in SdkBridge.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask01 implements Runnable {
    public final String text1, text2, text3, text4, text5, text6, text7;
    public final int number1, number2;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(329);
    }

    @Override
    public native void run();

    public NativeTask01(String text1, int number1, String text2, String text3, int number2, String text4, String text5, String text6, String text7) {
        this.text1 = text1;
        this.number1 = number1;
        this.text2 = text2;
        this.text3 = text3;
        this.number2 = number2;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }

}

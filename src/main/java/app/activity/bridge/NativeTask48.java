/*
 * Maps the constructor arguments delayTime, optCode and appPkg to number1, number2 and text1 for a
 * native run(); the int, int, String shape matches orderPay(int, int, String).
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask48 implements Runnable {
    public final String text1;
    public final int number1, number2;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(707);
    }

    @Override
    public native void run();

    public NativeTask48(int delayTime, int optCode, String appPkg) {
        this.number1 = delayTime;
        this.number2 = optCode;
        this.text1 = appPkg;
    }

}

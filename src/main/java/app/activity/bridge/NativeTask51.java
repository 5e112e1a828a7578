/*
 * Takes msg before len and stores them as text1 and number1 for its native run(), matching the
 * shape of orderPay(String, int).
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask51 implements Runnable {
    public final int number1;
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(898);
    }

    @Override
    public native void run();

    public NativeTask51(String msg, int len) {
        this.text1 = msg;
        this.number1 = len;
    }

}

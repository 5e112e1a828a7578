/*
 * Stores a String and five ints for a native run(). The shape matches the six-argument openYsAd in
 * SdkBridge, and any two of the five ints can be swapped without a compile error.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask62 implements Runnable {
    public final int number1, number2, number3, number4, number5;
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(312);
    }

    @Override
    public native void run();

    public NativeTask62(String text1, int number1, int number2, int number3, int number4, int number5) {
        this.text1 = text1;
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
        this.number5 = number5;
    }

}

/*
 * Stores a String followed by three ints for its native run(). The ints keep constructor order as
 * number1 to number3, and swapping any two of them compiles unnoticed.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask08 implements Runnable {
    public final String text1;
    public final int number1, number2, number3;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(673);
    }

    @Override
    public native void run();

    public NativeTask08(String text1, int number1, int number2, int number3) {
        this.text1 = text1;
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
    }

}

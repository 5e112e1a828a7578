/*
 * Keeps two ints for the native run(); since both are int, passing them in the wrong order is not
 * caught.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask27 implements Runnable {
    public final int number1, number2;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(509);
    }

    @Override
    public native void run();

    public NativeTask27(int number1, int number2) {
        this.number1 = number1;
        this.number2 = number2;
    }

}

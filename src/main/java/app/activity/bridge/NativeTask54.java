/*
 * Stores one int, args1, as number1 for the native run(); the field is final and set once.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask54 implements Runnable {
    public final int number1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(654);
    }

    @Override
    public native void run();

    public NativeTask54(int args1) {
        this.number1 = args1;
    }

}

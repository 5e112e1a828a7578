/*
 * Pairs an int and a String, stored as number1 and text1, for a native run(); the order matches
 * kafkaReport(int, String).
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask20 implements Runnable {
    public final int number1;
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(461);
    }

    @Override
    public native void run();

    public NativeTask20(int type, String params) {
        this.number1 = type;
        this.text1 = params;
    }

}

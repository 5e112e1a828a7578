/*
 * Wraps one String for a native run(); the final field cannot change after construction.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask10 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(217);
    }

    @Override
    public native void run();

    public NativeTask10(String text1) {
        this.text1 = text1;
    }

}

/*
 * One String captured at construction in text1, then consumed by the natively implemented run().
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask14 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(862);
    }

    @Override
    public native void run();

    public NativeTask14(String text1) {
        this.text1 = text1;
    }

}

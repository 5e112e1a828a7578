/*
 * A one-String Runnable: text1 is fixed at construction and read by the native run().
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask29 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(185);
    }

    @Override
    public native void run();

    public NativeTask29(String text1) {
        this.text1 = text1;
    }

}

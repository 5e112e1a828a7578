/*
 * Holds text1, given to the constructor, as the sole input field of its native run().
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask45 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(112);
    }

    @Override
    public native void run();

    public NativeTask45(String text1) {
        this.text1 = text1;
    }

}

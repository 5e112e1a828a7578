/*
 * Keeps a url String in text1, fixed at construction, for the native run() method.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask36 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(486);
    }

    @Override
    public native void run();

    public NativeTask36(String url) {
        this.text1 = url;
    }

}

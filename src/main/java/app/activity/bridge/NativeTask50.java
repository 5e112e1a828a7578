/*
 * Keeps the link String in text1 for the native run(), set once by the constructor.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask50 implements Runnable {
    public final String text1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(595);
    }

    @Override
    public native void run();

    public NativeTask50(String link) {
        this.text1 = link;
    }

}

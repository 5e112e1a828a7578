/*
 * Keeps two Strings for a native run(): method goes into text1 and params into text2, both fixed
 * at construction.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask35 implements Runnable {
    public final String text1;
    public final String text2;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(549);
    }

    @Override
    public native void run();

    public NativeTask35(SdkBridge td, String method, String params) {
        this.text1 = method;
        this.text2 = params;
    }

}

/*
 * Runnable with no fields; everything it does happens in the native run().
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask46 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(386);
    }

    @Override
    public native void run();

    public NativeTask46(SdkBridge td2) {

    }

}

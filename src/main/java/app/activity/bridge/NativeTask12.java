/*
 * Carries no state; executing it simply invokes the natively implemented run().
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask12 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(324);
    }

    @Override
    public native void run();

}

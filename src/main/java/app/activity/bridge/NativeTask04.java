/*
 * Runnable with no fields; all of its work lies in native run().
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask04 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(748);
    }

    @Override
    public native void run();

}

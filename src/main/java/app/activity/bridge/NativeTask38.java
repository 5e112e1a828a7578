/*
 * A Runnable without fields; calling run() goes straight to native code.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask38 implements Runnable {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(441);
    }

    @Override
    public native void run();

}

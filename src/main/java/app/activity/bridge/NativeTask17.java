/*
 * Holds the caller's raw HashMap by reference, not a copy, so later changes the caller makes show
 * through map1 when the native run() executes.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

import java.util.HashMap;

public class NativeTask17 implements Runnable {
    public final HashMap map1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(247);
    }

    @Override
    public native void run();

    public NativeTask17(HashMap params) {
        this.map1 = params;
    }

}

/*
 * Stores the given HashMap reference without copying, so the native run() sees any later changes
 * the caller makes to it.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

import java.util.HashMap;

public class NativeTask24 implements Runnable {
    public final HashMap map1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(431);
    }

    @Override
    public native void run();

    public NativeTask24(HashMap params) {
        this.map1 = params;
    }

}

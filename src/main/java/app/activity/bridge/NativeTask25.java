/*
 * Holds a raw HashMap reference from its constructor; keys and values are unchecked, and the map
 * stays shared with the caller.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

import java.util.HashMap;

public class NativeTask25 implements Runnable {
    public final HashMap map1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(582);
    }

    @Override
    public native void run();

    public NativeTask25(HashMap params) {
        this.map1 = params;
    }

}

/*
 * Captures int, String, long, int and HashMap in the same order as SdkBridge.notifyNotification,
 * for a native run(). The map is kept by reference, so later edits by the caller show through
 * map1.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

import java.util.HashMap;

public class NativeTask55 implements Runnable {
    public final int number1, number2;
    public final long long1;
    public final String text1;
    public final HashMap map1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(280);
    }

    @Override
    public native void run();

    public NativeTask55(int type, String msg, long time, int len, HashMap params) {
        this.number1 = type;
        this.text1 = msg;
        this.long1 = time;
        this.number2 = len;
        this.map1 = params;
    }

}

/*
 * Keeps an int and the caller's HashMap by reference; the int-then-HashMap order matches
 * orderPay(int, HashMap) in SdkBridge.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

import java.util.HashMap;

public class NativeTask23 implements Runnable {
    public final int number1;
    public final HashMap map1;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(579);
    }

    @Override
    public native void run();

    public NativeTask23(int type, HashMap params) {
        this.number1 = type;
        this.map1 = params;
    }

}

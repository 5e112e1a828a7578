/*
 * Native implementation of CallbackHub.ResultCallback's OOoooo0(boolean, String); the class stores
 * nothing in Java.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class ResultCallbackC implements CallbackHub.ResultCallback {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(293);
    }

    @Override
    public native void OOoooo0(boolean networkOk, String checkSign);

}

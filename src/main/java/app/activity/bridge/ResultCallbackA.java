/*
 * Implements CallbackHub.ResultCallback through a native OOoooo0 that takes a boolean and a
 * String; keeps no fields.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class ResultCallbackA implements CallbackHub.ResultCallback {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(336);
    }

    @Override
    public native void OOoooo0(boolean networkOk, String checkSign);

}

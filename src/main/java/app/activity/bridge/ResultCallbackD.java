/*
 * Another stateless CallbackHub.ResultCallback; its OOoooo0 receives a boolean and a String in
 * native code.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class ResultCallbackD implements CallbackHub.ResultCallback {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(330);
    }

    @Override
    public native void OOoooo0(boolean networkOk, String checkSign);

}

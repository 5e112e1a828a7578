/*
 * A fieldless CallbackHub.ResultCallback whose OOoooo0(boolean, String) is implemented natively,
 * with no Java state.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class ResultCallbackB implements CallbackHub.ResultCallback {

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(928);
    }

    @Override
    public native void OOoooo0(boolean networkOk, String checkSign);

}

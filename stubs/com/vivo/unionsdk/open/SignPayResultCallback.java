// Stand-in for the sign-in/billing SDK's sign-pay callback.
package com.vivo.unionsdk.open;

public interface SignPayResultCallback {
    void onSignPayResult(int code, String message);
}

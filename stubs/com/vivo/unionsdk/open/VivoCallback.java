// Stand-in for the sign-in/billing SDK's command callback.
package com.vivo.unionsdk.open;

public interface VivoCallback {
    void onCallbackResult(String cmd, String errorCode, String message);
}

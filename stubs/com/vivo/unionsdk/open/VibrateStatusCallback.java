// Stand-in for the sign-in/billing SDK's vibrate status callback.
package com.vivo.unionsdk.open;

public interface VibrateStatusCallback {
    void onReceivedVibrateStatus(int status);
}

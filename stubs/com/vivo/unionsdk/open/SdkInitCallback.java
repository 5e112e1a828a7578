// Stand-in for the sign-in/billing SDK's init-finished callback.
package com.vivo.unionsdk.open;

public interface SdkInitCallback {
    void onInitFinished();
}

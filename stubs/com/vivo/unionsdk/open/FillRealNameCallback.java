// Stand-in for the sign-in/billing SDK's real-name fill-in callback.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}

// Stand-in for the sign-in/billing SDK's authentication callback.
package com.vivo.unionsdk.open;

public interface AuthenticCallback {
    void verifyOk();

    void verifyFailed(int code);
}

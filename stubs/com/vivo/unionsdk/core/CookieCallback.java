// Stand-in for the sign-in/billing SDK's cookie-loaded callback.
package com.vivo.unionsdk.core;

public interface CookieCallback {
    void onComplete();
}

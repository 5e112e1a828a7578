// Stand-in for the sign-in/billing SDK plugin's result callback.
package com.vivo.sdkplugin.callback;

public interface ResultCallback {
    void onResult(int code);
}

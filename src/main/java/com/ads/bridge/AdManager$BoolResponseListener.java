/*
 * Receives a single boolean from FlagChecker.ResponseListener and passes it to a native onResponse
 * that is bound to the owning AdManager.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.bridge.FlagChecker;

public class AdManager$BoolResponseListener implements FlagChecker.ResponseListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(420);
    }

    public AdManager$BoolResponseListener(AdManager outer) {
        this$0 = outer;
    }

    public native void onResponse(boolean result);
}

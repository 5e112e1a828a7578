/*
 * Implements StateChecker.ResponseListener. A single boolean result goes to a native onResponse
 * that can use the owning AdManager through this$0.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.bridge.StateChecker;

public class AdManager$FlagResponseListener implements StateChecker.ResponseListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(899);
    }

    public AdManager$FlagResponseListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onResponse(boolean result);
}

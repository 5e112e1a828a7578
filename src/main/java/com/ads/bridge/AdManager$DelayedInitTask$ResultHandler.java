/*
 * Implements GameSdk.OpenListener on behalf of an AdManager$DelayedInitTask. Both onSuccess and
 * onFail receive a loaded flag and a data string, and they reach the task, not the manager
 * directly, through this$1.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.bridge.GameSdk;

public class AdManager$DelayedInitTask$ResultHandler implements GameSdk.OpenListener {
    public final AdManager$DelayedInitTask this$1;

    static {
        _0QEaZ0I.classes3Init0(475);
    }

    public AdManager$DelayedInitTask$ResultHandler(AdManager$DelayedInitTask task) {
        this$1 = task;
    }

    @Override
    public native void onFail(boolean loaded, String data);

    @Override
    public native void onSuccess(boolean loaded, String data);
}

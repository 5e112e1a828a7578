/*
 * Implements IconAgent for one AdManager. Show, click, close, progress and reward notifications
 * are each handled natively, and this$0 links them to the manager. An instance fits where
 * AdManager.OO0oo expects an IconAgent.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.service.client.net.callback.IconAgent;

public class AdManager$AdEventListener implements IconAgent {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(648);
    }

    public AdManager$AdEventListener(AdManager outer) {
        this$0 = outer;
    }

    public native void onAdShow();

    public native void onBoxClick();

    public native void onBoxClose();

    public native void onBoxShow();

    public native void onProgress(int progress);

    public native void onProgressFinish();

    public native void onRewardResult(String result);
}

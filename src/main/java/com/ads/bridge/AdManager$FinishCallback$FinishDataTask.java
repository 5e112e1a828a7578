/*
 * Carries an EventCenter.Data into a native run(), so that it is handled after being posted.
 * this$1 points to the AdManager$FinishCallback that received the data, and that callback in turn
 * holds the AdManager.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.service.task.work.EventCenter;

public class AdManager$FinishCallback$FinishDataTask implements Runnable {
    public final AdManager$FinishCallback this$1;
    public final EventCenter.Data val$data;

    static {
        _0QEaZ0I.classes3Init0(699);
    }

    public AdManager$FinishCallback$FinishDataTask(AdManager$FinishCallback callback, EventCenter.Data data) {
        this$1 = callback;
        val$data = data;
    }

    @Override
    public native void run();
}

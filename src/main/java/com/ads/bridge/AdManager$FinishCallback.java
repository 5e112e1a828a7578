/*
 * Implements EventCenter.FinishListener for one AdManager. The EventCenter.Data passed to the
 * native onFinish has the same type that AdManager$FinishCallback$FinishDataTask captures.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.service.task.work.EventCenter;

public class AdManager$FinishCallback implements EventCenter.FinishListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(82);
    }

    public AdManager$FinishCallback(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onFinish(EventCenter.Data data);
}

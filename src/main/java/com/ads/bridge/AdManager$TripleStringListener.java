/*
 * Implements EventCenter.StringListener. Three strings arrive in one onResponse call and are
 * handled natively for the AdManager held in this$0.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.service.task.work.EventCenter;

public class AdManager$TripleStringListener implements EventCenter.StringListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(689);
    }

    public AdManager$TripleStringListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onResponse(String first, String second, String third);
}

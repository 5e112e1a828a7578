/*
 * Wraps an ad name and its AdManager in a Runnable, so a native run() can act on that name later,
 * after posting.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

public class AdManager$AdCloseTask implements Runnable {
    public final AdManager this$0;
    public final String val$adName;

    static {
        _0QEaZ0I.classes3Init0(409);
    }

    public AdManager$AdCloseTask(AdManager outer, String adName) {
        this$0 = outer;
        val$adName = adName;
    }

    @Override
    public native void run();
}

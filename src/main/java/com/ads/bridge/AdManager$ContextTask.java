/*
 * Captures an Android Context with its AdManager for a native run(). The Context stays strongly
 * referenced for as long as this task object is reachable.
 */
package com.ads.bridge;

import android.content.Context;
import android.support.util._0QEaZ0I;

public class AdManager$ContextTask implements Runnable {
    public final AdManager this$0;
    public final Context val$context;

    static {
        _0QEaZ0I.classes3Init0(525);
    }

    public AdManager$ContextTask(AdManager outer, Context context) {
        this$0 = outer;
        val$context = context;
    }

    @Override
    public native void run();
}

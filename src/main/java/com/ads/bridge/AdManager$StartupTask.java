/*
 * A Runnable holding only its AdManager. Its run() is native.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

public class AdManager$StartupTask implements Runnable {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(0);
    }

    public AdManager$StartupTask(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void run();
}

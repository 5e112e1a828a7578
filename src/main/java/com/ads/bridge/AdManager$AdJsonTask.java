/*
 * Captures an ad name and a JSON string with their AdManager at construction. Because these fields
 * are final, the native run() sees exactly the values that were passed in.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

public class AdManager$AdJsonTask implements Runnable {
    public final AdManager this$0;
    public final String val$adName;
    public final String val$json;

    static {
        _0QEaZ0I.classes3Init0(908);
    }

    public AdManager$AdJsonTask(AdManager outer, String adName, String json) {
        this$0 = outer;
        val$adName = adName;
        val$json = json;
    }

    @Override
    public native void run();
}

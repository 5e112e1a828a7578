/*
 * Implements LoadClient.LoadListener. onLoaded signals without data and onResult carries an int
 * code. Both run natively with the AdManager in this$0.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import com.loader.LoadClient;

public class AdManager$LoadResultListener implements LoadClient.LoadListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(160);
    }

    public AdManager$LoadResultListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void onLoaded();

    @Override
    public native void onResult(int code);
}

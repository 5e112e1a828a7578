/*
 * A third DownloadListener with the same shape. Its native downComplete and
 * getWinConfigCallback(config) run with access to the manager held in this$0.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.service.client.net.callback.DownloadListener;

public class AdManager$DownloadCallback3 implements DownloadListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(548);
    }

    public AdManager$DownloadCallback3(AdManager outer) {
        this$0 = outer;
    }

    public native void downComplete();

    public native void getWinConfigCallback(String config);
}

/*
 * Implements DownloadListener for one AdManager. downComplete signals completion with no data, and
 * getWinConfigCallback passes on a config string. Both are native.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.service.client.net.callback.DownloadListener;

public class AdManager$DownloadCallback implements DownloadListener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(263);
    }

    public AdManager$DownloadCallback(AdManager outer) {
        this$0 = outer;
    }

    public native void downComplete();

    public native void getWinConfigCallback(String config);
}

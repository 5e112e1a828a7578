/*
 * Implements Uploader. The native uploadResult receives a result string and a success flag, and it
 * runs with access to the AdManager in this$0.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.service.client.net.callback.Uploader;

public class AdManager$UploadResultListener implements Uploader {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(261);
    }

    public AdManager$UploadResultListener(AdManager outer) {
        this$0 = outer;
    }

    public native void uploadResult(String result, boolean success);
}

/*
 * Download progress listener that pairs a NativeAdView with one TextView. The download callbacks
 * report progress, failure with a status and message, completion and app installation, and each
 * can update that text view against its ad view.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.widget.TextView;

import app.ad.core.ui.download.DownloadListener;

public class NativeAdView$DownloadStatusListener implements DownloadListener {

    public final NativeAdView adView;

    public final TextView textView;

    static {
        _0QEaZ0I.classes3Init0(876);
    }

    public NativeAdView$DownloadStatusListener(NativeAdView adView, TextView textView) {
        this.adView = adView;
        this.textView = textView;
    }

    @Override
    public native void downloadActive(int progress);

    @Override
    public native void downloadFailed(int status, String message);

    @Override
    public native void downloadFinished();

    @Override
    public native void appInstalled();

}

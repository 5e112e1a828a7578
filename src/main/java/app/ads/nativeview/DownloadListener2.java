/*
 * Pairs a BaseAdView with a TextView and receives an ad's download events: progress as an int,
 * finish, failure with a status code and message, and app installed. All four handlers are native.
 */
package app.ads.nativeview;

import android.support.util._0QEaZ0I;
import android.widget.TextView;

import app.ads.holder.AdResponse;

public class DownloadListener2 implements AdResponse.DownloadListener {

    public final BaseAdView adView;
    public final TextView view;

    static {
        _0QEaZ0I.classes3Init0(29);
    }

    public DownloadListener2(BaseAdView adView, TextView view) {
        this.adView = adView;
        this.view = view;
    }

    @Override
    public native void appInstalled();

    @Override
    public native void downloadActive(int progress);

    @Override
    public native void downloadFailed(int downloadStatus, String message);

    @Override
    public native void downloadFinished();
}

/*
 * DownloadCallback bound to one AdPlayerView and one TextView, both held in final fields. It
 * receives app-installed, progress, failure (with a progress value and error text) and completion
 * events, each handled by a native method.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.widget.TextView;

import app.ads.core.view.event.DownloadCallback;

public class PlayerDownloadListener implements DownloadCallback {
    public final AdPlayerView playerView;
    public final TextView durationText;

    static {
        _0QEaZ0I.classes3Init0(405);
    }

    public PlayerDownloadListener(AdPlayerView adPlayerView, TextView textView) {
        this.playerView = adPlayerView;
        this.durationText = textView;
    }

    @Override
    public native void appInstalled();

    @Override
    public native void downloadActive(int progress);

    @Override
    public native void downloadFailed(int progress, String error);

    @Override
    public native void downloadFinished();
}

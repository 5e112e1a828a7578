/*
 * ImageCache.ImageLoadCallback bound at construction to one AdPlayerView, one FrameLayout and one
 * ImageView. All three fields are final, so each set of target views needs its own instance.
 */
package app.ad.banner;

import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.cache.ImageCache;

public class CoverLoadCallback implements ImageCache.ImageLoadCallback {
    public final AdPlayerView playerView;
    public final FrameLayout coverLayout;
    public final ImageView imageView;

    static {
        _0QEaZ0I.classes3Init0(122);
    }

    public CoverLoadCallback(AdPlayerView adPlayerView, FrameLayout frameLayout, ImageView imageView) {
        this.playerView = adPlayerView;
        this.coverLayout = frameLayout;
        this.imageView = imageView;
    }

    /**
     * Receives the requested uri together with a file path.
     */
    @Override
    public native void OOoooo0(String uri, String filePath);

    /**
     * Receives the requested uri together with a Bitmap.
     */
    @Override
    public native void ooOO0oo(String uri, Bitmap bitmap);
}

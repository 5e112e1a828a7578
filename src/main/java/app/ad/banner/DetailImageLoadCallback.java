/*
 * ImageCache.ImageLoadCallback bound at construction to one AdDetailView, one AspectRatioLayout
 * and one ImageView. All three fields are final, so each set of target views needs its own
 * instance.
 */
package app.ad.banner;

import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.widget.ImageView;

import com.ui.AspectRatioLayout;

import app.cache.ImageCache;

public class DetailImageLoadCallback implements ImageCache.ImageLoadCallback {
    public final AdDetailView detailView;
    public final AspectRatioLayout ratioLayout;
    public final ImageView imageView;

    static {
        _0QEaZ0I.classes3Init0(16);
    }

    public DetailImageLoadCallback(AdDetailView adDetailView, AspectRatioLayout aspectRatioLayout, ImageView imageView) {
        this.detailView = adDetailView;
        this.ratioLayout = aspectRatioLayout;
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

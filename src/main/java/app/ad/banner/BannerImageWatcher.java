/*
 * Image-cache callback like BannerImageListener but without an AspectRatioLayout. It keeps only
 * the BannerView and the target ImageView, both fixed at construction. Its native path and bitmap
 * callbacks each receive the cache key.
 */
package app.ad.banner;

import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.widget.ImageView;

import app.cache.ImageCache;

public class BannerImageWatcher implements ImageCache.ImageLoadCallback {
    public final BannerView banner;
    public final ImageView imageView;

    static {
        _0QEaZ0I.classes3Init0(444);
    }

    public BannerImageWatcher(BannerView banner, ImageView imageView) {
        this.banner = banner;
        this.imageView = imageView;
    }

    @Override
    public native void OOoooo0(String key, String path);

    @Override
    public native void ooOO0oo(String key, Bitmap bitmap);
}

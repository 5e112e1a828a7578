/*
 * Image-cache callback that holds a BannerView together with the AspectRatioLayout and ImageView
 * the image is meant for. All three are fixed at construction, so each load keeps its own targets.
 * Both callback methods are native: one gets a key and a path, the other a key and a Bitmap.
 */
package app.ad.banner;

import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.widget.ImageView;

import app.cache.ImageCache;
import com.ui.AspectRatioLayout;

public class BannerImageListener implements ImageCache.ImageLoadCallback {
    public final BannerView banner;
    public final AspectRatioLayout layout;
    public final ImageView imageView;

    static {
        _0QEaZ0I.classes3Init0(734);
    }

    public BannerImageListener(BannerView banner, AspectRatioLayout layout, ImageView imageView) {
        this.banner = banner;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public native void OOoooo0(String key, String path);

    @Override
    public native void ooOO0oo(String key, Bitmap bitmap);
}

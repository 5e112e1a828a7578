/*
 * Image-cache callback holding the SplashView, AspectRatioLayout and ImageView for one image load,
 * all fixed at construction so each load keeps its own targets. Both callbacks are native: one
 * gets a key and a path, the other a key and a Bitmap.
 */
package app.ad.banner;

import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.widget.ImageView;

import app.cache.ImageCache;
import com.ui.AspectRatioLayout;

public class SplashImageListener implements ImageCache.ImageLoadCallback {
    public final SplashView splash;
    public final AspectRatioLayout layout;
    public final ImageView imageView;

    static {
        _0QEaZ0I.classes3Init0(842);
    }

    public SplashImageListener(SplashView splash, AspectRatioLayout layout, ImageView imageView) {
        this.splash = splash;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public native void OOoooo0(String key, String path);

    @Override
    public native void ooOO0oo(String key, Bitmap bitmap);
}

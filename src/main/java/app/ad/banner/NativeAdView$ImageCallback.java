/*
 * Image load callback that holds a NativeAdView, an AspectRatioLayout and an ImageView. The cache
 * reports a result either as a URL with a path or as a URL with a decoded Bitmap, and the callback
 * can apply that result to the held layout and image view.
 */
package app.ad.banner;

import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.widget.ImageView;

import com.ui.AspectRatioLayout;

import app.cache.ImageCache;

public class NativeAdView$ImageCallback implements ImageCache.ImageLoadCallback {

    public final NativeAdView adView;

    public final AspectRatioLayout layout;

    public final ImageView imageView;

    static {
        _0QEaZ0I.classes3Init0(700);
    }

    public NativeAdView$ImageCallback(NativeAdView adView, AspectRatioLayout layout, ImageView imageView) {
        this.adView = adView;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public native void OOoooo0(String url, String path);

    @Override
    public native void ooOO0oo(String url, Bitmap bitmap);

}

/*
 * Image callback bound to one BaseAdView and the AdData being shown, so a loaded image can be
 * matched to that ad. ImageCache's callback has two results, a local file path or a Bitmap, each
 * paired with the image URL. Both handlers are native.
 */
package app.ads.nativeview;

import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;

import app.ads.core.data.AdData;
import app.cache.ImageCache;

public class ImageLoadListener implements ImageCache.ImageLoadCallback {

    public final BaseAdView adView;
    public final AdData data;

    static {
        _0QEaZ0I.classes3Init0(498);
    }

    public ImageLoadListener(BaseAdView adView, AdData data) {
        this.adView = adView;
        this.data = data;
    }

    @Override
    public native void onFileReady(String imageUrl, String localPath);

    @Override
    public native void onBitmapReady(String imageUrl, Bitmap bitmap);
}

// Stand-in for the ad SDK's image-load callback: receivers override what they need.
package com.vivo.mobilead.util.imageload.callback;

import android.graphics.Bitmap;

import com.vivo.mobilead.model.VivoAdError;

import java.io.File;

public abstract class ImageLoadCallback {
    public void onBitmapLoaded(String url, Bitmap bitmap) {
    }

    public void onFileLoaded(String url, byte[] bytes, File file) {
    }

    public void onError(VivoAdError error) {
    }
}

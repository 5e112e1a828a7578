// Stand-in for the ad SDK's image loader step: hands a cached image to the load's callback.
package com.vivo.mobilead.util.imageload;

import android.graphics.Bitmap;

import com.vivo.mobilead.util.imageload.callback.ImageLoadCallback;

import java.io.File;

public class ResultRunnable implements Runnable {
    private final LoadRunnable load;
    private final byte[] bytes;
    private final File file;
    private final Bitmap bitmap;

    public ResultRunnable(LoadRunnable load, byte[] bytes, File file, Bitmap bitmap) {
        this.load = load;
        this.bytes = bytes;
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ImageLoadCallback callback = LoadRunnable.getCallback(load);
        if (callback == null) return;
        if (bitmap != null) {
            callback.onBitmapLoaded(LoadRunnable.getUrl(load), bitmap);
        } else {
            callback.onFileLoaded(LoadRunnable.getUrl(load), bytes, file);
        }
    }
}

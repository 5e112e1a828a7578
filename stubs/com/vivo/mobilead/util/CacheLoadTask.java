// Stand-in for the ad SDK's cache-load task: reads a cached image on a worker thread and hands it to the callback.
package com.vivo.mobilead.util;

import com.vivo.mobilead.cache.DiskCache;
import com.vivo.mobilead.unified.base.callback.LoadCallback;

public class CacheLoadTask implements Runnable {
    private final String url;
    private final int sampleSize;
    private final LoadCallback callback;

    public CacheLoadTask(String url, int sampleSize, LoadCallback callback) {
        this.url = url;
        this.sampleSize = sampleSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result = DiskCache.getInstance().decodeBitmap(url, sampleSize);
        if (callback != null) {
            callback.onLoaded(url, result);
        }
    }
}

// Stands in for the video player's writer into the media cache; the player isn't here.
package com.vivo.google.android.exoplayer3.upstream.cache;

public class CacheDataSink {

    public CacheDataSink(SimpleCache cache, long maxCacheFileSize) {
    }
}

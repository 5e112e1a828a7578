// Stands in for the video player's cached source; the player isn't here, so it reads nothing.
package com.vivo.google.android.exoplayer3.upstream.cache;

import com.vivo.google.android.exoplayer3.upstream.DataSource;

public class CacheDataSource implements DataSource {

    public interface EventListener {
    }

    public CacheDataSource(SimpleCache cache, DataSource upstream, DataSource cacheReadDataSource,
                           CacheDataSink cacheWriteDataSink, int flags, EventListener eventListener) {
    }
}

// Stands in for the video player's media cache in a folder; the player isn't here, so nothing is cached.
package com.vivo.google.android.exoplayer3.upstream.cache;

import java.io.File;

public class SimpleCache {
    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor, boolean recovered) {
    }
}

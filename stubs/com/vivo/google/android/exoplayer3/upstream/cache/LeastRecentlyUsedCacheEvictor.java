// Stands in for the video player's cache evictor, with its size limit; the player isn't here.
package com.vivo.google.android.exoplayer3.upstream.cache;

public class LeastRecentlyUsedCacheEvictor {
    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
    }
}

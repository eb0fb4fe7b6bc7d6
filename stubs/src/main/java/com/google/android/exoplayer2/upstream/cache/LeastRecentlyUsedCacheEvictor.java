// Stand-in for ExoPlayer 2's upstream.cache.LeastRecentlyUsedCacheEvictor: keeps its size limit.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor {

    final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}

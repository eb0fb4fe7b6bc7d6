// Stand-in for ExoPlayer 2's upstream.cache.CacheDataSink (writes nothing).
package com.google.android.exoplayer2.upstream.cache;

public final class CacheDataSink {

    final SimpleCache cache;
    final long maxCacheFileSize;

    public CacheDataSink(SimpleCache cache, long maxCacheFileSize) {
        this.cache = cache;
        this.maxCacheFileSize = maxCacheFileSize;
    }
}

// Stand-in for ExoPlayer 2's upstream.cache.CacheDataSource and its EventListener (reads nothing, so never reports).
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSource implements DataSource {

    public interface EventListener {
        void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead);
    }

    final SimpleCache cache;
    final DataSource upstream;

    /**
     * Drops four arguments ExoPlayer's uses for cache reads, writes and events.
     */
    public CacheDataSource(SimpleCache cache, DataSource upstream, DataSource cacheReadDataSource,
                           CacheDataSink cacheWriteDataSink, int flags, EventListener eventListener) {
        this.cache = cache;
        this.upstream = upstream;
    }
}

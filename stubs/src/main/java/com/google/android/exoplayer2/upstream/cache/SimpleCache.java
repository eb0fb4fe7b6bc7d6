// Stand-in for ExoPlayer 2's upstream.cache.SimpleCache: keeps its directory and evictor; caches nothing.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache {

    final File cacheDir;
    final LeastRecentlyUsedCacheEvictor evictor;

    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
    }
}

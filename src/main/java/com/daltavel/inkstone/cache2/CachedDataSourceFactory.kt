/*
 * Builds media data sources that read through the video cache held by the given ContentCache and
 * fall back to an upstream loader when data is not cached. The upstream factory is built once in
 * init and reused by every createDataSource call.
 */
package com.daltavel.inkstone.cache2

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.daltavel.inkstone.config.CacheConfig
import com.daltavel.inkstone.config.NetworkConfig
import com.daltavel.inkstone.cache.ContentCache

class CachedDataSourceFactory(private val context: Context, private val contentCacheManager: ContentCache)
    : DataSource.Factory {

    private val upstreamFactory: DefaultDataSourceFactory

    init {
        val bandwidthMeter = DefaultBandwidthMeter()
        // The same bandwidth meter goes to both the outer factory and the HTTP factory, so both
        // feed one transfer estimate.
        upstreamFactory = DefaultDataSourceFactory(context, bandwidthMeter, DefaultHttpDataSourceFactory(NetworkConfig.userAgent, bandwidthMeter))
    }

    override fun createDataSource(): DataSource {
        val cache = contentCacheManager.videoCache
        // The cache is fetched from contentCacheManager on every call, so each source uses
        // whatever videoCache returns at that moment; flags 0 and a null listener keep default
        // behaviour.
        return CacheDataSource(cache, upstreamFactory.createDataSource(), FileDataSource(),
            CacheDataSink(cache, CacheConfig.maxVideoCacheSizeBytes), 0, null)
}
}

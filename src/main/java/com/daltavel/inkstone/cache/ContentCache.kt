/*
 * Exposes a lazily built video cache and Open Graph lookups from cached content, both returning
 * null when unavailable.
 */
package com.daltavel.inkstone.cache

import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.daltavel.inkstone.model.FacebookOpenGraphData

interface ContentCache {
    val videoCache: SimpleCache?
    fun getOpenGraphData(url: String): FacebookOpenGraphData?
}

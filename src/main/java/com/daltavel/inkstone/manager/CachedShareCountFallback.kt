/*
 * Error fallback for the share-count request: when the call fails, it emits the Open Graph data
 * cached for the same URL, or re-emits the original error if nothing is cached.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.FacebookOpenGraphData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import timber.log.Timber

internal class CachedShareCountFallback(
    private val manager: ContentManager,
    private val url: String
): Function<Throwable, ObservableSource<FacebookOpenGraphData>> {

    override fun apply(error: Throwable): ObservableSource<FacebookOpenGraphData> {
        val cachedGraphData = manager.contentCacheManager.getOpenGraphData(url)
            ?: return Observable.error(error)

        // return cached valued.
        Timber.i("[cache] share count object = $cachedGraphData")

        return Observable.just(cachedGraphData)
    }
}

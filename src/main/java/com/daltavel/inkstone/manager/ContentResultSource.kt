/*
 * Marks whether a result was fetched remotely or read from the cache.
 */
package com.daltavel.inkstone.manager

sealed class ContentResultSource {
    object Remote: ContentResultSource()
    object Cache: ContentResultSource()
}

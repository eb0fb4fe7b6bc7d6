/*
 * Pairs a fetched value with whether it came from the network or the cache.
 */
package com.daltavel.inkstone.manager

data class ContentResult<out T: Any>(val source: ContentResultSource, val result: T)

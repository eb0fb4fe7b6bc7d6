package com.daltavel.inkstone.component.data

/**
 * Where NodeRepository takes content from. Every remote result is also stored in the local cache.
 */
sealed class FetchPolicy {
    /** The local cache only; fails when nothing is cached. */
    object CacheOnly : FetchPolicy()
    /** The cached copy first (if any), then the server's. */
    object CacheThenRemote : FetchPolicy()
    /** The server only. */
    object RemoteOnly : FetchPolicy()
    /** The server; the cached copy only when the server fails. */
    object RemoteElseCache : FetchPolicy()
}

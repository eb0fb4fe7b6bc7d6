package com.daltavel.inkstone.config

/**
 * Configuration for cache settings including HTTP cache, max age settings, and cache sizes.
 */
object CacheConfig {
    // ==================== HTTP Cache Configuration ====================

    /**
     * HTTP cache name.
     */
    val httpCacheName = "inkstoneHttpCache"

    /**
     * HTTP cache size in bytes (50MB).
     */
    val httpCacheSizeBytes = 50L * 1024 * 1024  // 50MB

    // ==================== Cache Max Age Configuration ====================

    /**
     * Cache max age in seconds (28 days).
     */
    val cacheMaxAgeSeconds = 60 * 60 * 24 * 28  // 28 days

    /**
     * Short cache max age in seconds (14 days).
     */
    val shortCacheMaxAgeSeconds = 60 * 60 * 24 * 14  // 14 days

    // ==================== Media Cache Configuration ====================

    /**
     * Maximum cache size in bytes (200MB).
     */
    val maxCacheSizeBytes = 200L * 1024 * 1024  // 200MB

    /**
     * Image cache size in bytes (50MB).
     */
    val imageCacheSizeBytes = 50L * 1024 * 1024

    /**
     * Maximum connection count (2).
     */
    val maxConnectionCount = 2

    // ==================== Video Cache Configuration ====================

    /**
     * Video cache name.
     */
    val videoCacheName = "inkstoneVideoCache"

    /**
     * Video cache size in bytes (1000MB).
     */
    val videoCacheSizeBytes = 1000L * 1024 * 1024  // 1000MB

    /**
     * Maximum video cache size in bytes (1500MB).
     */
    val maxVideoCacheSizeBytes = 1500L * 1024 * 1024  // 1500MB

    // ==================== Timeout Configuration ====================

    /**
     * Request timeout in milliseconds (3 minutes).
     */
    val requestTimeoutMillis = 180000

    /**
     * Idle timeout in milliseconds (5 minutes).
     */
    val idleTimeoutMillis = 300000
}

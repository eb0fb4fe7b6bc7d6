/*
 * Wraps a snapshot stream so that closing it, as the Scanner in ContentCacheManager does, also
 * closes the DiskLruCache snapshot.
 */
package com.daltavel.inkstone.cache

import okhttp3.internal.cache.DiskLruCache
import okio.BufferedSource
import java.io.FilterInputStream
import java.io.InputStream

class SnapshotInputStream(private val snapshot: DiskLruCache.Snapshot, private val source: BufferedSource, stream: InputStream) : FilterInputStream(stream) {

    override fun close() {
        snapshot.close()
        super.close()
    }
}

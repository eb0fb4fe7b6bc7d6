package com.daltavel.inkstone.cache

import i.i_2
import okhttp3.internal.cache.DiskLruCache
import java.io.FilterInputStream
import java.io.InputStream

/**
 * Closing this stream also closes the cache snapshot, so the entry's file handle is released with
 * it.
 */
class SnapshotInputStream(private val snapshot: DiskLruCache.Snapshot, private val source: i_2, stream: InputStream) : FilterInputStream(stream) {

    override fun close() {
        // The snapshot is closed before the wrapped stream.
        snapshot.close()
        super.close()
    }
}

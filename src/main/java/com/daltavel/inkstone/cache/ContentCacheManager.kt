/*
 * Reads gzipped JSON from an OkHttp DiskLruCache under the app cache directory and serves it as
 * FacebookOpenGraphData, and lazily builds an ExoPlayer SimpleCache for video. getOpenGraphData
 * builds a lookup url, readCachedContent hashes it into an entry key and inflates that entry into
 * a string, and Gson parses the result. A failed read wipes the HTTP cache and, once it has been
 * located, the video cache through clearCache. Construction calls applicationComponent.inject, so
 * an instance can only be made once that component is available.
 */
package com.daltavel.inkstone.cache

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.Gson
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.config.CacheConfig
import com.daltavel.inkstone.model.FacebookOpenGraphData
import com.daltavel.inkstone.network.api.QuerySigner
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.crypto.DigestSigner
import com.daltavel.inkstone.settings.UserSettings
import okio.Okio
import timber.log.Timber
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.io.FileSystem
import java.io.File
import java.io.IOException
import java.util.Scanner
import java.util.zip.GZIPInputStream
import javax.inject.Inject

class ContentCacheManager : ContentCache {

    @Inject lateinit var restrofitGson: Gson
    @Inject lateinit var remoteConfig: UserSettings
    /**
     * Read from applicationComponent on every access rather than stored, so a changed base url
     * changes every later lookup key.
     */
    private val baseUrl: String
        get() = applicationComponent.baseUrl()

    private var videoCacheDir: File? = null
    private var simpleVideoCache: SimpleCache? = null
    private val httpCacheDir =
        File(InkstoneApplication.getApp().cacheDir, CacheConfig.httpCacheName)
    /**
     * The value count of 2 gives each entry indexes 0 and 1, and readCachedContent reads only
     * index 1; the size cap comes from CacheConfig.
     */
    private val httpCache: DiskLruCache =
        DiskLruCache.create(
            FileSystem.SYSTEM,
            httpCacheDir,
            201105, 2, CacheConfig.httpCacheSizeBytes)
    private val cacheEvictor =
        LeastRecentlyUsedCacheEvictor(CacheConfig.videoCacheSizeBytes)

    init {
        applicationComponent.inject(this)
        // The init block runs after the property initializers above, so httpCache already exists
        // here, and inject comes first so the lateinit fields are set before any lookup.
        httpCache.flush()
    }

    private fun buildCacheUrl(url: String, params: Map<String, String>) =
        "$url?${QuerySigner.buildQueryString(params)}"

    /**
     * Returns the decompressed text of an entry, or null when the key is missing, the lookup
     * throws IOException, the inflated content is empty, or reading fails.
     */
    private fun readCachedContent(url: String): String? {
        // cache entries are keyed by the hashed url
        val hashString = DigestSigner.md5Hex(url)
        val snapshot = try {
            httpCache.get(hashString)
        } catch (e: IOException) {
            return null
        }
        if (null == snapshot) {
            Timber.d("[ContentCacheManager] snapshot not found url = $url")
            return null
        }
        return try {
            Timber.d("[ContentCacheManager] url = $url")
            // value 1 of the entry holds the gzipped content
            val source = Okio.buffer(snapshot.getSource(1))
            val stream = SnapshotInputStream(snapshot, source, source.inputStream())
            val scan = Scanner(GZIPInputStream(stream))
            val builder = StringBuilder()
            scan.use {
                // Lines are appended with no separator, so content made of the lines "a" and "b"
                // comes back as "ab".
                while (scan.hasNext()) {
                    val line = scan.nextLine()
                    builder.append(line ?: "")
                }
            }
            if (builder.isNotEmpty()) builder.toString() else null
        } catch (e: Exception) {
            // A failed read wipes the whole HTTP cache directory and the video cache, not only the
            // entry that failed.
            clearCache()
            null
        } finally {
            // Runs on every path once a snapshot exists, including when building the stream threw
            // before the scanner could close it.
            snapshot.close()
        }
    }

    /**
     * Children are deleted before their parent; httpCacheDir itself is kept, while any other
     * directory passed in, such as videoCacheDir, is removed along with its contents.
     */
    private fun deleteRecursively(file: File) {
        if (file.isDirectory) {
            file.listFiles().forEach { deleteRecursively(it) }
        }
        if (file != httpCacheDir) file.delete()
    }

    fun clearCache() {
        deleteRecursively(httpCacheDir)
        clearVideoCache()
    }

    /**
     * Does nothing until videoCache has been read once, because only that getter assigns
     * videoCacheDir.
     */
    fun clearVideoCache() {
        videoCacheDir?.let { deleteRecursively(it) }
    }

    /**
     * Returns null on a cache miss, unreadable content, or JSON that Gson rejects.
     */
    override fun getOpenGraphData(url: String): FacebookOpenGraphData? {
        // build the cache lookup url
        val cacheUrl = buildCacheUrl(baseUrl, mapOf("id" to url))
        // The entry key is derived from baseUrl, "?" and the query string for the single id
        // parameter, so the same url always maps to the same entry.
        val content = readCachedContent(cacheUrl) ?: return null
        return try {
            val data = restrofitGson.fromJson(content, FacebookOpenGraphData::class.java)
            // Parsed data without an Open Graph object is treated as a miss.
            if (data.oGObject != null) data else null
        } catch (e: Exception) {
            null
        }
    }

    override val videoCache: SimpleCache?
        get() {
            // The directory is set on first access and reused afterwards. The SimpleCache is built
            // once with the shared evictor and reused.
            if (videoCacheDir == null) {
                videoCacheDir = File(InkstoneApplication.getApp().cacheDir, CacheConfig.videoCacheName)
            }
            // The !! cannot throw here, because the branch above has already assigned
            // videoCacheDir.
            return simpleVideoCache ?: SimpleCache(videoCacheDir!!, cacheEvictor).also { simpleVideoCache = it }
        }
}

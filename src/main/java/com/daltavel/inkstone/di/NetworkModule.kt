/*
 * Configures JSON parsing and HTTP access for the main API. The Gson instance chooses a concrete
 * model class from each object's type field, and Retrofit uses that Gson after a scalars
 * converter. The OkHttp client runs one shared function as both an application interceptor and a
 * network interceptor. That function adds a User-Agent, forces fresh fetches for hosts containing
 * scmp, passes responses to the clock source and rewrites caching headers for a disk cache.
 */
package com.daltavel.inkstone.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.daltavel.inkstone.config.CacheConfig
import com.daltavel.inkstone.config.NetworkConfig
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.json.PolymorphicTypeAdapterFactory
import com.daltavel.inkstone.manager.ClockSource
import com.daltavel.inkstone.manager.updateTimeDiff
import com.daltavel.inkstone.model.ArchivesList
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.GenericNode
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.NextIssueInfo
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.RenderNode
import com.daltavel.inkstone.model.renderNode.Body
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.NetworkStatus
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkModule {

    fun provideGson(): Gson {
        // Objects read as Node are dispatched on their type field; several values, such as video,
        // gallery and breaking news, all map to Article.
        val nodes = PolymorphicTypeAdapterFactory.of(Node::class.java, "type")
        nodes.registerSubtype(Article::class.java, listOf("article", "video", "gallery", "breaking news"))
        nodes.registerSubtype(IssueInfo::class.java, listOf("issue"))
        nodes.registerSubtype(ArchivesList::class.java, listOf("archives"))
        nodes.registerSubtype(NextIssueInfo::class.java, listOf("next_issue_date"))

        // Any type value not registered above falls back to GenericNode instead of failing.
        nodes.registerDefaultSubtype(GenericNode::class.java)

        val body = PolymorphicTypeAdapterFactory.of(RenderNode::class.java, "type")
        // RenderNode has no registered subtypes, so every render node is parsed as Body.
        body.registerDefaultSubtype(Body::class.java)
        val gson = GsonBuilder()
        gson.registerTypeAdapterFactory(nodes)
        gson.registerTypeAdapterFactory(body)
        return gson.create()
    }

    fun provideRetrofit(userSettings: UserSettings, okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        val builder = Retrofit.Builder()
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Retrofit tries converters in the order they were added, so String and primitive bodies
        // are handled by the scalars converter before Gson sees them.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        // The base URL is read from user settings once, when this Retrofit is built; a later
        // change needs a new instance.
        builder.baseUrl(userSettings.apiEndpoint())
        builder.client(okHttpClient)
        return builder.build()
    }

    fun provideOkHttpClient(userSettings: UserSettings, timeSyncManager: ClockSource): OkHttpClient {
        // Forces the network for our own hosts and serves cached responses while offline
        val j: (Interceptor.Chain) -> Response = { chain ->
            val original = chain.request()

            val cacheControl: CacheControl?

            val host = original.url().host()
            cacheControl = if (host.contains("scmp")) {
                // Requests to any host whose name contains scmp bypass the HTTP cache, while other
                // hosts keep their own request cache policy.
                CacheControl.FORCE_NETWORK
            } else {
                null
            }

            val requestBuilder = original.newBuilder()
                    .addHeader("User-Agent", NetworkConfig.userAgent)
            if (cacheControl != null) {
                requestBuilder.cacheControl(cacheControl)
            }

            val request = requestBuilder.build()
            val response = chain.proceed(request)

            val cacheControlResponse: String
            if (NetworkStatus.isNetworkConnected()) {
                // The server time offset is updated only from responses received while connected.
                timeSyncManager.updateTimeDiff(response)

                val host2 = request.url().host()
                cacheControlResponse = when {
                                // With no-cache, stored scmp responses must be revalidated before
                                // reuse; responses from other hosts may be reused for one second.
                                host2.contains("scmp") -> "no-cache"
                                else -> "public, max-age=1"
                            }
            } else {
                // While offline, the response is marked as usable from cache for up to
                // CacheConfig.cacheMaxAgeSeconds of staleness.
                cacheControlResponse = "public, only-if-cached, max-stale=" + CacheConfig.cacheMaxAgeSeconds
            }

            response.newBuilder()
                    .header("Cache-Control", cacheControlResponse)
                    .removeHeader("Pragma").build()
        }
        return OkHttpClient.Builder()
                .cache(Cache(File(InkstoneApplication.getApp().cacheDir, CacheConfig.httpCacheName), CacheConfig.httpCacheSizeBytes))
                .addNetworkInterceptor(InterceptorAdapter(j))
                .addInterceptor(InterceptorAdapter(j))
                .readTimeout(NetworkConfig.timeoutSeconds.toLong(), TimeUnit.SECONDS)
                .connectTimeout(NetworkConfig.timeoutSeconds.toLong(), TimeUnit.SECONDS)
                .authenticator(createAuthenticator("", "", userSettings))
                .build()
    }

    /**
     * Wraps the given credentials and user settings in a CredentialsAuthenticator for the client.
     */
    private fun createAuthenticator(username: String, password: String, userSettings: UserSettings): Authenticator {
        return CredentialsAuthenticator(userSettings, username, password)
    }
}

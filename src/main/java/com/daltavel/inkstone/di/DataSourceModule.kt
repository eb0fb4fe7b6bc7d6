/*
 * Binds the content data layer. A Retrofit-created ContentService feeds the network source, and a
 * Realm instance backs the local source. Both sources are combined with settings and Retrofit into
 * a single NodeRepository. Every binding is a singleton, so the repository and both sources share
 * one service per component. Retrofit, Gson, Realm and UserSettings must be bound elsewhere in the
 * graph.
 */
package com.daltavel.inkstone.di

import android.content.Context
import com.google.gson.Gson
import com.daltavel.inkstone.cache.ContentCache
import com.daltavel.inkstone.cache.ContentCacheManager
import com.daltavel.inkstone.component.data.NetworkDataSource
import com.daltavel.inkstone.component.data.NodeRepository
import com.daltavel.inkstone.component.data.RealmDataSource
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.network.api.ContentService
import dagger.Module
import dagger.Provides
import io.realm.Realm
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DataSourceModule {

    /**
     * retrofit.create builds a proxy that implements the interface; scoping it means the proxy is
     * built once.
     */
    @Singleton
    @Provides
    fun provideContentService(retrofit: Retrofit): ContentService = retrofit.create(ContentService::class.java)

    @Singleton
    @Provides
    fun provideContentCache(): ContentCache = ContentCacheManager()

    @Singleton
    @Provides
    fun provideRemoteDataSource(contentService: ContentService, gson: Gson): NetworkDataSource =
            NetworkDataSource(contentService, gson)

    @Singleton
    @Provides
    fun provideRealmDataSource(realm: Realm, context: Context, gson: Gson): RealmDataSource =
            RealmDataSource(realm, context, gson)

    /**
     * Dagger builds both data sources before the repository, and they are the same singletons
     * injected anywhere else.
     */
    @Provides
    @Singleton
    fun provideContentRepository(
            userSettings: UserSettings,
            retrofit: Retrofit,
            remoteDataSource: NetworkDataSource,
            realmDataSource: RealmDataSource
    ): NodeRepository {
        return NodeRepository(userSettings, retrofit, remoteDataSource, realmDataSource)
    }
}

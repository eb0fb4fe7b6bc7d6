/*
 * Builds the Retrofit client for InstagramService on the given OkHttp client, with RxJava 2 call
 * adapters and a default Gson converter instead of the custom polymorphic one.
 */
package com.daltavel.inkstone.di

import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.network.api.InstagramService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class InstagramModule {
    fun provideInstagramService(okHttpClient: OkHttpClient,
                                endpoint: String): InstagramService {
        val builder = Retrofit.Builder()
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create())
        // Retrofit's baseUrl throws on a malformed URL and expects the path to end with a slash.
        builder.baseUrl(endpoint)
        builder.client(okHttpClient)

        return builder.build().create(InstagramService::class.java)
    }

    fun getBaseUrl(): String {
        // The endpoint is read from user settings on every call, so a changed setting only affects
        // services built afterwards.
        return InkstoneApplication.getApplicationComponent().userSettings().instagramEndpoint()
    }
}

/*
 * Builds the Graph API client. The base URL is read from user settings through the application
 * component, and the service is created on a new Retrofit with RxJava2 and Gson support over the
 * injected OkHttpClient.
 */
package com.daltavel.inkstone.di

import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.network.api.FacebookGraphService
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class FacebookModule {

    /**
     * Binds an unqualified String, and since it is unscoped the endpoint is read from settings
     * again on every injection.
     */
    @Provides
    fun getFacebookBaseUrl() = InkstoneApplication.getApplicationComponent().userSettings().facebookEndpoint()

    @Provides
    fun provideFacebookGraphService(okHttpClient: OkHttpClient, endpoint: String): FacebookGraphService {
        val builder = Retrofit.Builder()

         return builder
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(endpoint)
           .client(okHttpClient)
            .build()
           .create(FacebookGraphService::class.java)
    }
}

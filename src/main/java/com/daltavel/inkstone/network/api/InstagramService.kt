/*
 * Retrofit interface that requests oEmbed data for a URL from the oembed path, with maxwidth
 * defaulting to 640 when a Kotlin caller omits it.
 */
package com.daltavel.inkstone.network.api

import com.daltavel.inkstone.model.InstagramEmbedData

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface InstagramService {
    @GET("oembed")
    fun embededCode(@Query("url") url: String, @Query("maxwidth") maxWidth: Int = 640): Observable<InstagramEmbedData>
}

/*
 * Retrofit interface that fetches Open Graph data for a URL, sent as the id query on the root
 * path, as an Observable.
 */
package com.daltavel.inkstone.network.api

import com.daltavel.inkstone.model.FacebookOpenGraphData

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface FacebookGraphService {
    @GET("/")
    fun openGraphData(@Query("id") url: String): Observable<FacebookOpenGraphData>
}

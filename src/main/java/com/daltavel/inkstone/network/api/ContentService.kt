package com.daltavel.inkstone.network.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The content API, relative to UserSettings.apiEndpoint(). The query maps come from
 * QuerySigner.buildSignedQuery: their pairs are already URL-encoded and end with the hash.
 */
interface ContentService {
    /** One node, e.g. content/node?type=node&id=2001&…&hash=…; raw JSON of a Node. */
    @GET("content/node")
    fun nodePage(@QueryMap(encoded = true) query: Map<String, String>): Observable<String>

    /** An issue page, e.g. content/page?type=issue&id=latest or id=date&option[date]=2026-12-14; raw JSON list of Node. */
    @GET("content/page")
    fun page(@QueryMap(encoded = true) query: Map<String, String>): Observable<String>

    /** An HTML page, e.g. content/html?type=node&id=terms&option[html]=1; {"title": …, "body": ["<html>…"]}. */
    @GET("content/html")
    fun htmlContent(@QueryMap(encoded = true) query: Map<String, String>): Observable<String>

    /** Newsletter sign-up; the answer contains "success" when the address was taken. */
    @GET("newsletter/subscribe")
    fun subscribeNewsletter(@Query("email") email: String,
                            @Query("newsletter_id") newsletterId: String,
                            @Query("newsletter_type") newsletterType: String,
                            @Query("source_id") sourceId: String): Observable<String>
}

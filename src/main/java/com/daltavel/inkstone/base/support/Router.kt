/*
 * Contract for URL routers: implementations decide which URLs to handle and which action to build
 * for them. The shared extract splits a URL into URLInfo with the Android Uri parser. runAction
 * does nothing unless it is overridden.
 */
package com.daltavel.inkstone.base.support

import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import timber.log.Timber

interface Router<RouterAction> {

    val loadIssueWithArticleId: PublishRelay<String>

    val handleRouteAction: PublishRelay<Int>

    // splits the url into scheme, host, non-blank path segments (host first) and query items
    fun extract(urlString: String): URLInfo? {
        return try {
            val uri = Uri.parse(urlString)
            val scheme = uri.scheme
            val host = uri.host
            var paths = uri.path
                .split("/")
                .filter { it.isNotBlank() }
                .toMutableList()
            paths.add(0, host)

            val queryItems = mutableMapOf<String, String>()
            val parameterNames = uri.queryParameterNames
            for (name in parameterNames) {
                // Uri.getQueryParameter returns the first decoded value, so a repeated name keeps
                // only that value.
                queryItems[name] = uri.getQueryParameter(name)
            }

            URLInfo(
                scheme = scheme, 
                host = host, 
                paths = paths, 
                queryItems = queryItems, fullPath = urlString
            )
        } catch (e: Exception) {
            // Any parse failure is logged and reported as null.
            Timber.d(e)
            null
        }
    }

    fun shouldHandleURL(url: String): Boolean

    fun createAction(url: String): RouterAction?

    fun runAction(action: RouterAction) {}
}

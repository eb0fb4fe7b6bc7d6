/*
 * Wraps a plain function as an OkHttp Interceptor so that a lambda can be registered on the client
 * builder.
 */
package com.daltavel.inkstone.di

import okhttp3.Interceptor
import okhttp3.Response

internal class InterceptorAdapter(private val function: (chain: Interceptor.Chain) -> Response) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return function(chain)
    }
}

/*
 * Last error handler in NetworkDataSource.get: it logs the failure with the request's type, env
 * and parameters, then re-emits an error in every case, so the stream never recovers here. When
 * the device reports a connection, the original throwable passes through unchanged. Otherwise it
 * is replaced by NotYetConnectedException, so subscribers can tell offline failures apart from
 * server or parse errors.
 */
package com.daltavel.inkstone.component.data

import com.daltavel.inkstone.network.api.Parameters
import com.daltavel.inkstone.util.NetworkStatus
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.nio.channels.NotYetConnectedException

internal class ErrorResumeMapper(private val owner: NetworkDataSource,
                                 private val contentType: ContentRequestType,
                                 private val env: String,
                                 private val input: Parameters) : Function<Throwable, ObservableSource<out Pair<String, Any>>> {

    override fun apply(t: Throwable): ObservableSource<out Pair<String, Any>> {
        return if (NetworkStatus.isNetworkConnected()) {
            owner.error("get(type: $contentType, env: $env, input: $input): onErrorResumeNext: $t")
            Observable.error<Pair<String, Any>>(t)
        } else {
            owner.error("get(type: $contentType, env: $env, input: $input): onErrorResumeNext: NotYetConnectedException")
            Observable.error<Pair<String, Any>>(NotYetConnectedException())
        }
    }
}

/*
 * Closed set of screen states: idle, loading, and two failure kinds. Each failure carries an
 * optional cause and a withLiteVersion flag.
 */
package com.daltavel.inkstone.component.articles

sealed class NodeContentViewModelState {
    object Default : NodeContentViewModelState()
    object Loading : NodeContentViewModelState()
    data class NoNetworkConnection(val throwable: Throwable?, val withLiteVersion: Boolean) : NodeContentViewModelState()
    data class RequestError(val throwable: Throwable?, val withLiteVersion: Boolean) : NodeContentViewModelState()
}

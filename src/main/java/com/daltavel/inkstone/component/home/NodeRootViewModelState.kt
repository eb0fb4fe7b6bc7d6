/*
 * States of the root node screen: Default and Loading carry no data, while the error and offline
 * cases carry an optional throwable. RequestError defaults isLatestIssue to true.
 */
package com.daltavel.inkstone.component.home

sealed class NodeRootViewModelState {
    object Default: NodeRootViewModelState()
    object Loading: NodeRootViewModelState()
    data class RequestError(val throwable: Throwable? = null, val isLatestIssue: Boolean = true): NodeRootViewModelState()
    data class NoNetworkConnection(val throwable: Throwable? = null): NodeRootViewModelState()
}

/*
 * Turns node load results into view model state. A loaded node updates the date relay and replaces
 * the stored node only when it differs. It then recomputes the issue-changed flag and picks
 * Loading or Default depending on whether the article has a lite version. Errors pick a no-network
 * or request-error state, flagged by whether content is already shown. Other load states are
 * forwarded as they are and map to Loading only while no node exists yet.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.isNodeChanged
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Consumer
import java.nio.channels.NotYetConnectedException

class NodeLoadConsumer(private val viewModel: NodeContentViewModel)
  : Consumer<DataLoadState<Node>> {

  override fun accept(t: DataLoadState<Node>) {
    when (t) {
      is DataLoadState.Loaded -> {
        val newNode = t.data
        val nodeDate = (newNode as? Article)?.issueInfo?.date ?: (newNode as? Article)?.publishedDate
        viewModel.dateRelay.accept(Optional(nodeDate))
        // An unchanged node keeps the stored one, and Empty is forwarded instead of the loaded
        // state.
        if (viewModel.node == null || viewModel.node!!.isNodeChanged(newNode)) {
          timber.log.Timber.d("newNode: [${newNode?.id}] isNodeChanged")
          viewModel.node = newNode
          viewModel.loadStateRelay.accept(t)
        } else {
          timber.log.Timber.d("newNode: [${newNode?.id}] WithoutChange")
          viewModel.loadStateRelay.accept(DataLoadState.Empty())
        }
        // The issue counts as changed only when the archives' first issue id is known and the
        // current article's issue id is present and different. For example, first issue 7 with
        // article issue 5 gives true, while a missing article issue gives false.
        val firstIssueId = viewModel.archivesRelay.value?.value?.issues?.firstOrNull()?.id
        viewModel.isIssueChanged = (firstIssueId != null && (viewModel.node as? Article)?.issueInfo?.id?.let { it != firstIssueId } == true)
        val withLiteVersion = (viewModel.node as? Article)?.hasLiteVersion ?: false
        if (withLiteVersion) {
          viewModel.stateRelay.accept(NodeContentViewModelState.Loading)
        } else {
          viewModel.stateRelay.accept(NodeContentViewModelState.Default)
        }
        if (viewModel.isVisible) {
          viewModel.onVisible()
        }
      }
      is DataLoadState.Error -> {
        viewModel.loadStateRelay.accept(t)
        val exception = t.exception
        val withLiteVersion = (viewModel.node as? Article)?.hasLiteVersion ?: false
        // With no node or no items yet, the error state is sent with the lite flag false.
        // Otherwise an error state is sent only for lite-version articles, with the flag true, and
        // for other articles the state is left unchanged.
        if (viewModel.node == null || viewModel.items.isEmpty()) {
          if (exception is NotYetConnectedException) {
            timber.log.Timber.e("[Error] (node detail) Show no network connection")
            viewModel.stateRelay.accept(NodeContentViewModelState.NoNetworkConnection(
                exception, false))
          } else {
            timber.log.Timber.e("[Error] (node detail) Check back later")
            viewModel.stateRelay.accept(NodeContentViewModelState.RequestError(
                exception, false))
          }
        } else {
          if (withLiteVersion) {
            if (exception is NotYetConnectedException) {
              timber.log.Timber.e("[Error] (node detail) Show no network connection")
              viewModel.stateRelay.accept(NodeContentViewModelState.NoNetworkConnection(
                  exception, true))
            } else {
              timber.log.Timber.e("[Error] (node detail) Check back later")
              viewModel.stateRelay.accept(NodeContentViewModelState.RequestError(
                  exception, true))
            }
          }
        }
      }
      else -> {
        viewModel.loadStateRelay.accept(t)
        if (t is DataLoadState.Loading && viewModel.node == null) {
          viewModel.stateRelay.accept(NodeContentViewModelState.Loading)
        } else {
          viewModel.stateRelay.accept(NodeContentViewModelState.Default)
        }
      }
    }
  }
}

/*
 * Turns view model states into side effects, first calling accept on the view model's disposable
 * for every state. For lite-version content, errors post a notify message and send true to the
 * toggle relay. Errors without a lite version send false, and Default sends true.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.home.NotifyMessage
import com.daltavel.inkstone.util.accept
import io.reactivex.functions.Consumer

class NodeStateEffectConsumer(internal val viewModel: NodeContentViewModel)
  : Consumer<NodeContentViewModelState> {

  override fun accept(effect: NodeContentViewModelState) {
    viewModel.disposable.accept()
    when (effect) {
      is NodeContentViewModelState.RequestError -> {
        if (effect.withLiteVersion) {
          // A missing context gives empty strings, and the message's action refreshes the view
          // model through RefreshAction.
          val message = NotifyMessage(viewModel.context?.resources?.getString(R.string.loading_video_error) ?: "",
              viewModel.context?.resources?.getString(R.string.refresh_button) ?: "",
              RefreshAction(this))
          viewModel.notifyRelay.accept(message)
          viewModel.toggleRelay.accept(true)
        } else {
          viewModel.toggleRelay.accept(false)
        }
      }
      is NodeContentViewModelState.NoNetworkConnection -> {
        if (effect.withLiteVersion) {
          viewModel.notifyRelay.accept(NotifyMessage(viewModel.context?.resources?.getString(R.string.media_view_error_no_connection)
              ?: ""))
          viewModel.toggleRelay.accept(true)
        } else {
          viewModel.toggleRelay.accept(false)
        }
      }
      NodeContentViewModelState.Default -> {
        viewModel.toggleRelay.accept(true)
      }
      else -> Unit
    }
  }
}

package com.daltavel.inkstone.view.activity

import com.daltavel.inkstone.base.support.RouterAction

// The flag is not used here; every action goes straight to the handler.
internal class ActionForwarder(private val presenter: DeepLinkActionHandler) : (RouterAction, Boolean) -> Unit {
  /**
   * Matches the callback type taken by the recirculation handlers.
   */
  override fun invoke(action: RouterAction, trackIssue: Boolean) {
    presenter.invoke(action)
  }

}

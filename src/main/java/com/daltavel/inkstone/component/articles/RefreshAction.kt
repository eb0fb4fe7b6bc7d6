/*
 * Logs the tap and asks the owning consumer's view model to refresh.
 */
package com.daltavel.inkstone.component.articles

class RefreshAction(private val owner: NodeStateEffectConsumer)
  : () -> Unit {

  override fun invoke() {
    refresh()
  }

  fun refresh() {
    timber.log.Timber.d("Refresh Tapped")
    owner.viewModel.refresh()
  }

}

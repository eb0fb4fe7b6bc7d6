/*
 * Triggers a view model refresh for every emitted Unit.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Consumer

class RefreshConsumer(private val viewModel: NodeContentViewModel)
  : Consumer<Unit> {

  override fun accept(t: Unit) {
    viewModel.refresh()
  }

}

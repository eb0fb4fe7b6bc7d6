/*
 * Turns an escape action from web content into a page step: left posts -1 and right posts 1 to
 * pageIndexRelay, and other directions are ignored.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.articles.cell.WebAppAction
import io.reactivex.functions.Consumer

class PagerEventConsumer(private val viewModel: NodeContentViewModel)
  : Consumer<WebAppAction.Escape> {

  override fun accept(t: WebAppAction.Escape) {
    when (t.direction) {
      is WebAppAction.EscapeDirection.Left -> viewModel.pageIndexRelay.accept(-1)
      is WebAppAction.EscapeDirection.Right -> viewModel.pageIndexRelay.accept(1)
      else -> Unit
    }
  }
}

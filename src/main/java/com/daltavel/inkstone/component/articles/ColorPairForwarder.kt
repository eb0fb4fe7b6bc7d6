/*
 * Pushes each received color pair into the view model's colorRelay unchanged.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Consumer

class ColorPairForwarder(private val viewModel: NodeContentViewModel)
  : Consumer<Pair<Int, Int>> {

  override fun accept(t: Pair<Int, Int>) {
    viewModel.colorRelay.accept(t)
  }
}

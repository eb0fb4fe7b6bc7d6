/*
 * Stateless zip function that pairs tapped-cell layout data with the offset emitted alongside it,
 * for ScrollOffsetConsumer.
 */
package com.daltavel.inkstone.adapter

import com.daltavel.inkstone.component.articles.AutoScrollCellData
import io.reactivex.functions.BiFunction

object PairZipper : BiFunction<AutoScrollCellData.LayoutData, Int, Pair<AutoScrollCellData.LayoutData, Int>> {
  override fun apply(t1: AutoScrollCellData.LayoutData, t2: Int):
      Pair<AutoScrollCellData.LayoutData, Int> = Pair(t1, t2)
}

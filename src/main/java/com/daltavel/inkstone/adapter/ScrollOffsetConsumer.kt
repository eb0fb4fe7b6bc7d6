/*
 * Scrolls a tapped cell clear of the bottom offsetY pixels of the adapter's RecyclerView, and acts
 * only when it uses a LinearLayoutManager.
 */
package com.daltavel.inkstone.adapter

import android.support.v7.widget.LinearLayoutManager
import com.daltavel.inkstone.component.articles.AutoScrollCellData
import io.reactivex.functions.Consumer
import org.jetbrains.anko.bottomPadding

class ScrollOffsetConsumer(private val owner: CellListAdapter) :
    Consumer<Pair<AutoScrollCellData.LayoutData, Int>> {
  override fun accept(pair: Pair<AutoScrollCellData.LayoutData, Int>) {
    val (layoutData, offsetY) = pair

    val (position, viewHeight, viewY) = layoutData
    (owner.recyclerView?.layoutManager as? LinearLayoutManager)?.apply {
      val height = owner.recyclerView?.height ?: 0
      val targetY = (height - offsetY).toFloat()
      // Example: height 1000, offsetY 400 and viewHeight 100 give targetY 600 and targetOffset
      // 470; a cell at viewY 550 ends at 650, so it is scrolled to top 470, leaving 30 pixels
      // above 600.
      val targetOffset = targetY - viewHeight - 30
      if (viewY + viewHeight > targetY) {
        owner.recyclerView?.let { it.bottomPadding = offsetY }
        scrollToPositionWithOffset(position, targetOffset.toInt())
      }
    }
  }
}

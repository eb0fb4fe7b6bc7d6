/*
 * On a Unit trigger, searches the view model's cell items from the first visible index for an
 * ArticleItem and scrolls there through the fragment's shared smooth scroller and layout manager.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.cell.ArticleItem
import io.reactivex.functions.Consumer

/**
 * Scrolls to the first web view cell at or after the first visible position.
 */
internal class WebViewCellScrollConsumer(private val fragment: NodeContentFragment
) :
        Consumer<kotlin.Unit> {
    /**
     * If no item is visible the range starts at -1, which getOrNull skips; no match leaves the
     * list still. Example: visible from 4, first ArticleItem at 6, target 6.
     */
    override fun accept(source: kotlin.Unit) {
        (fragment._layoutManager.findFirstVisibleItemPosition() until fragment.viewModel.cellItems.size)
                .firstOrNull { fragment.viewModel.cellItems.getOrNull(it) is ArticleItem }
                ?.let { position ->
                    fragment._smoothScroller.setTargetPosition(position)
                    fragment._layoutManager.startSmoothScroll(fragment._smoothScroller)
                    fragment.viewModel.cellItems
                            .filter { it is ArticleItem }
                            .map { it as ArticleItem }
                            .forEach {
                                it.itemId()
                            }
                }
    }
}

/*
 * Turns a Top or Bottom escape action from a web view cell into a smooth vertical scroll of the
 * fragment's list by the escape's offset. It then records where the web view cell now sits and
 * turns off touch on the visible web views. Escape actions with any other direction are ignored,
 * as are actions that arrive when no article item is at or below the first visible position.
 */
package com.daltavel.inkstone.view.fragment

import android.view.animation.AccelerateDecelerateInterpolator
import com.daltavel.inkstone.component.articles.cell.ArticleItem
import com.daltavel.inkstone.component.articles.cell.WebAppAction
import com.daltavel.inkstone.util.dpToPx
import io.reactivex.functions.Consumer

internal class AutoScrollConsumer(
        private val fragment: NodeContentFragment
) : Consumer<WebAppAction.Escape> {
    override fun accept(escape: WebAppAction.Escape) {
        val direction = escape.direction
        if (direction is WebAppAction.EscapeDirection.Top || direction is WebAppAction.EscapeDirection.Bottom) {

            // Only scroll when an article item is at or below the first visible position
            val position = (
                    fragment._layoutManager.findFirstVisibleItemPosition() until
                    fragment._adapter.cellItems.size)
                    .firstOrNull { fragment._adapter.cellItems.getOrNull(it) is ArticleItem } ?: return

            // Top negates the distance so the list scrolls up; for example, an offset of 40
            // becomes -40 before dp conversion.
            val offset = escape.offsetDistance.let {
                if (direction == WebAppAction.EscapeDirection.Top) {
                    -it
                } else {
                    it
                }
            }
            // Stopping any running fling first keeps it from fighting the new smooth scroll.
            fragment.recyclerView.stopScroll()
            fragment.recyclerView.smoothScrollBy(
                    0,
                    offset.dpToPx(),
                    AccelerateDecelerateInterpolator())
            val isScrollingUp = offset < 0
            val webViews = fragment.findVisibleWebView()
            if (isScrollingUp) {
                fragment._webViewCellPosition = NodeContentFragment.WebViewCellPosition.Above
                for (it in webViews) it.isTouchable = false
            } else if (offset > 0) {
                fragment._webViewCellPosition = NodeContentFragment.WebViewCellPosition.Center
                for (it in webViews) it.isTouchable = false
            }
        }
    }
}

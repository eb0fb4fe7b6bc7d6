/*
 * Scrolls the holder fragment's page controller to the position captured at construction each time
 * it runs.
 */
package com.daltavel.inkstone.view.fragment

internal class ScrollToPositionAction(private val holder: ArticleInsertConsumer, private val position: Int): (() -> Unit) {
    override fun invoke() {
        scrollToPosition()
    }

    fun scrollToPosition() {
        holder.fragment.pageController.scrollToPosition(position)
    }

}

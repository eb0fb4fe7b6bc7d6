/*
 * Starts a smooth scroll of the text layout manager toward the image adapter's item count, then
 * refreshes the cells.
 */
package com.daltavel.inkstone.view.fragment

internal class ScrollToEndAction(private val owner: IndexFragment): (() -> Unit) {
    override fun invoke() {
        scrollToEnd()
    }

    fun scrollToEnd() {
        // With no items nothing happens; with 5 items the smooth scroller's target position is 5.
        if (owner._adapterImage.itemCount > 0) {
            owner._smoothScroller.targetPosition = owner._adapterImage.itemCount
            owner._textLayoutManager.startSmoothScroll(owner._smoothScroller)
            owner.refreshCells()
        }
    }
}

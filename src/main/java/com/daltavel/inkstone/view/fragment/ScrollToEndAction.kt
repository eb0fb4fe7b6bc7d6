package com.daltavel.inkstone.view.fragment

internal class ScrollToEndAction(private val owner: IndexFragment): (() -> Unit) {
    override fun invoke() {
        scrollToEnd()
    }

    fun scrollToEnd() {
        // An empty image adapter means no scroll and no cell refresh happen.
        if (owner.imageAdapter.itemCount > 0) {
            owner.smoothScroller.targetPosition = owner.imageAdapter.itemCount
            owner.textLayoutManager.startSmoothScroll(owner.smoothScroller)
            owner.refreshCells()
        }
    }
}

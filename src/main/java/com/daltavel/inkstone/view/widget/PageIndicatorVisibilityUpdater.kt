/*
 * Shows the toolbar's page indicator when showPageControl is set, otherwise GONE; skips the update
 * while the toolbar has no context.
 */
package com.daltavel.inkstone.view.widget

import android.view.View

class PageIndicatorVisibilityUpdater (private val toolbar: InkstoneToolbar) : () -> Unit {
    override fun invoke() {
        updatePageIndicatorVisibility()
    }

    private fun updatePageIndicatorVisibility() {
        toolbar.context?.let {
            toolbar.pageIndicator.visibility = if (toolbar.showPageControl) View.VISIBLE else View.GONE
        }
    }
}

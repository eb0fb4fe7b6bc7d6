/*
 * Returns the toolbar's PageIndicatorView found by R.id.view_inkstone_bar_page_indicator,
 * performing the lookup anew on each invocation.
 */
package com.daltavel.inkstone.view.widget

import com.rd.PageIndicatorView
import com.daltavel.inkstone.R

internal class ToolbarPageIndicatorProvider(private val toolbar: InkstoneToolbar) : Function0<PageIndicatorView> {

    override fun invoke(): PageIndicatorView {
        return toolbar.findViewById<PageIndicatorView>(R.id.view_inkstone_bar_page_indicator)
    }
}

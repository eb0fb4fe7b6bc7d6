/*
 * Function object that returns the Spring supplied by the toolbar's getHierarchy().
 */
package com.daltavel.inkstone.view.widget

import com.facebook.rebound.Spring

internal class ToolbarConfig(private val toolbar: InkstoneToolbar) : () -> Spring {
    override fun invoke(): Spring = toolbar.getHierarchy()
}

package com.daltavel.inkstone.view.widget

internal class ToolbarConfig(private val toolbar: InkstoneToolbar) : () -> com.facebook.j.h_2 {
    /**
     * Delegates to toolbar.getHierarchy() on every call and holds no result of its own.
     */
    override fun invoke(): com.facebook.j.h_2 = toolbar.getHierarchy()
}

/*
 * Static binding adapters for visibility and uniform scale. setVisible hides with GONE, which
 * frees the view's space, while setInvisible hides with INVISIBLE, which keeps it.
 */
package com.daltavel.inkstone.binding

import android.view.View

/**
 * Visibility related adapters
 */
object ViewVisibilityBindings {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setScale(view: View, scale: Float) {
        // Same factor on both axes, e.g. 0.5 halves width and height around the pivot.
        view.scaleX = scale
        view.scaleY = scale
    }

    @JvmStatic
    fun setInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}

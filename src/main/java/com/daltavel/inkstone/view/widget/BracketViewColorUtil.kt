/*
 * Static helper that assigns a color to a BracketView's color property.
 */
package com.daltavel.inkstone.view.widget

object BracketViewColorUtil {

    @JvmStatic
    fun setColor(view: BracketView, color: Int) {
        view.color = color
    }
}

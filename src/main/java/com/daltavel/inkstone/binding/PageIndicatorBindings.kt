/*
 * Static binding adapter that passes a color int straight to the indicator's selected color.
 */
package com.daltavel.inkstone.binding

import com.rd.PageIndicatorView

object PageIndicatorBindings {

    @JvmStatic
    fun bindSelectedColor(view: PageIndicatorView, color: Int) {
        view.selectedColor = color

    }
}

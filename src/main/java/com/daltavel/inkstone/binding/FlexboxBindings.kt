/*
 * Static binding adapter for a FlexboxLayout's flex direction; a null bound value leaves the
 * current direction unchanged.
 */
package com.daltavel.inkstone.binding

import com.google.android.flexbox.FlexboxLayout

object FlexboxBindings {
    @JvmStatic
    fun bindFlexDirection(view: FlexboxLayout, flexDirection: Int?) {
        flexDirection?.let { view.flexDirection = flexDirection }
    }
}

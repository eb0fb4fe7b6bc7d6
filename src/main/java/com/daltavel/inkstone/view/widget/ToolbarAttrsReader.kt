/*
 * When applied to the toolbar's styled attributes, it copies the showPageControl flag onto the
 * toolbar, which is false when the attribute is not set.
 */
package com.daltavel.inkstone.view.widget

import android.content.res.TypedArray
import com.daltavel.inkstone.R

internal class ToolbarAttrsReader(private val toolbar: InkstoneToolbar) : (TypedArray) -> Unit {
    override fun invoke(p1: TypedArray) {
        readAttributes(p1)
    }

    fun readAttributes(it: TypedArray) {
        toolbar.showPageControl = it.getBoolean(R.styleable.InkstoneToolbar_showPageControl, false)
    }
}

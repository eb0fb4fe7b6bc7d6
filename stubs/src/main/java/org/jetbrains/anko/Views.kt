// Stand-in for Anko Commons / Anko SDK properties (not served): view property setters and children.
package org.jetbrains.anko

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

private fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

var View.backgroundColor: Int
    get() = noGetter()
    set(value) = setBackgroundColor(value)

var TextView.textColor: Int
    get() = noGetter()
    set(value) = setTextColor(value)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

/**
 * Sets the left and right margins together.
 */
var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = noGetter()
    set(value) {
        leftMargin = value
        rightMargin = value
    }

/**
 * The direct children in order; empty for a view that is not a ViewGroup.
 */
fun View.childrenSequence(): Sequence<View> {
    val group = this as? ViewGroup ?: return emptySequence()
    return (0 until group.childCount).asSequence().map { group.getChildAt(it) }
}

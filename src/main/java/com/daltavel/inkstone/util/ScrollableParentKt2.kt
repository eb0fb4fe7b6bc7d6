/*
 * Walks up from the WebView's parent and returns the first RecyclerView or ScrollView ancestor,
 * stopping at the root view. Returns null if there is none or if the WebView has no parent.
 */
package com.daltavel.inkstone.util

import android.support.v7.widget.RecyclerView
import android.view.ViewParent
import android.webkit.WebView
import android.widget.ScrollView

internal fun WebView.findScrollableParent(): ViewParent? {
    var parent: ViewParent? = this.parent
    while (parent != null && parent != this.rootView) {
        if (parent is RecyclerView || parent is ScrollView) {
            return parent
        }
        parent = parent.parent
    }
    return null
}

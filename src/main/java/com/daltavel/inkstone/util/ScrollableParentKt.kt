/*
 * Walks up from a RecyclerView's parent to the nearest RecyclerView or ScrollView ancestor, stops
 * before reaching the root view, and returns null if it finds none.
 */
package com.daltavel.inkstone.util

import android.support.v7.widget.RecyclerView
import android.view.ViewParent
import android.widget.ScrollView

fun RecyclerView.findScrollableParent(): ViewParent? {
  var parent: ViewParent? = this.parent
  while (parent != null && parent != rootView) {
    if (parent is RecyclerView || parent is ScrollView) {
      return parent
    }
    parent = parent.parent
  }
  return null
}

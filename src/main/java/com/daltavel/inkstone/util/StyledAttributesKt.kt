/*
 * Obtains styled attributes from the context theme, runs the block on them, and recycles the
 * TypedArray in a finally step, so it is recycled even when the block throws.
 */
package com.daltavel.inkstone.util

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

inline fun Context.obtainStyledAttributes(
    set: AttributeSet,
    attrs: IntArray,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    block: TypedArray.() -> Unit
) {
  val a = theme.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
  try {
    block(a)
  } finally {
    a.recycle()
  }
}

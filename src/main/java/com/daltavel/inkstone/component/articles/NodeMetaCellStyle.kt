/*
 * Holds background, text and line colors; each defaults to 0, a fully transparent color.
 */
package com.daltavel.inkstone.component.articles

import android.support.annotation.ColorInt

data class NodeMetaCellStyle(
    @ColorInt val bgColor: Int = 0,
    @ColorInt val textColor: Int = 0,
    @ColorInt val lineColor: Int = 0
)

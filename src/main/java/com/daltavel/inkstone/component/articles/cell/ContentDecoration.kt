/*
 * Text styling values; all have defaults except typeFace, which callers must supply.
 */
package com.daltavel.inkstone.component.articles.cell

import android.graphics.Typeface

data class ContentDecoration(
    val bottomMargin: Int = 0,
    val textSize: Float = 18f,
    val lineExtraSpacing: Float = 0f,
    val lineSpacingMultiplier: Float = 1.0f,
    val typeFace: Typeface
)

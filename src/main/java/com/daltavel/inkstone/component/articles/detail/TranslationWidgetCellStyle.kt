package com.daltavel.inkstone.component.articles.detail

import android.graphics.drawable.Drawable

/**
 * TranslationWidgetCellStyle is the style for different type of article detail
 */
data class TranslationWidgetCellStyle(
    val textColor: Int = 0,
    val themeColor: Int = 0,
    val leftMargin: Int = 0,
    val rightMargin: Int = 0,
    val tabLeftBGSelector: Drawable? = null,
    val tabRightBGSelector: Drawable? = null

)

/*
 * Colors and reload button drawable for a web view cell; colors default to 0 and the drawable to
 * null.
 */
package com.daltavel.inkstone.component.articles.cell

import android.graphics.drawable.Drawable
import android.support.annotation.ColorInt

data class WebViewCellStyle(
        @ColorInt val bgColor: Int = 0,
        @ColorInt val loadingBgColor: Int = 0,
        @ColorInt val loadingTextColor: Int = 0,
        @ColorInt val reloadButtonTextColor: Int = 0,
        val buttonBgDrawable: Drawable? = null
)

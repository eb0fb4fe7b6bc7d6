/*
 * Default colors are 0, which is transparent; captions default to left gravity.
 */
package com.daltavel.inkstone.component.articles.cell

import android.view.Gravity

data class ImageNodeCellStyle(
    val bgColor: Int = 0,
    val textColor: Int = 0,
    val captionGravity: Int = Gravity.LEFT
)

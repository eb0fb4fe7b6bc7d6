/*
 * Holds background and section bar colors, both transparent unless given.
 */
package com.daltavel.inkstone.component.articles.cell

import android.graphics.Color

data class BoxSectionNodeCellStyle(
        val bgColor: Int = Color.TRANSPARENT,
        val sectionBarColor: Int = Color.TRANSPARENT
)

/*
 * Immutable style values for a block-quote cell; textSize defaults to 34, every other field to 0
 * or null.
 */
package com.daltavel.inkstone.component.articles.cell

data class BlockQuoteNodeCellStyle(
    val quote1Color: Int = 0,
    val quote2Color: Int = 0,
    val textColor: Int = 0,
    val textSize: Int = 34,
    val fontName: String? = null,
    val bottomBarHeight: Int = 0,
    val quoteIconSize: Int = 0,
    val quoteIconOffset: Int = 0
)

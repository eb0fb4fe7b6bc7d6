/*
 * Holds text, border and background colors, each defaulting to zero.
 */
package com.daltavel.inkstone.component.articles.detail

data class ArticleWidgetListCellStyle(val textColor: Int = 0, val borderColor: Int = 0, val bgColor: Int = 0)

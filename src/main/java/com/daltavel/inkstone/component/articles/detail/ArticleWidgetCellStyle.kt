/*
 * Immutable color and border settings for an article widget cell; colors default to 0.
 */
package com.daltavel.inkstone.component.articles.detail

data class ArticleWidgetCellStyle(
    val textColor: Int = 0,
    val themeColor: Int = 0,
    val indicatorColor: Int = 0,
    val isLightBorder: Boolean = true
)

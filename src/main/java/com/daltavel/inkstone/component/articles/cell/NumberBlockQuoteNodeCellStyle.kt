/*
 * Title and description colors plus a border flag; defaults are 0, 0 and true.
 */
package com.daltavel.inkstone.component.articles.cell

data class NumberBlockQuoteNodeCellStyle(
  val titleColor: Int = 0,
  val descColor: Int = 0,
  val isLightBorder: Boolean = true
)

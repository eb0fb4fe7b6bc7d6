/*
 * Background and loading colors for the Instagram cell; each defaults to 0.
 */
package com.daltavel.inkstone.component.articles.cell

data class InstagramCellStyle constructor(
  val bgColor: Int = 0,
  val loadingBgColor: Int = 0,
  val loadingTextColor: Int = 0
)

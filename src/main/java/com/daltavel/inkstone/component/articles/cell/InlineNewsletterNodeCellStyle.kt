/*
 * Holds title and email text colors plus gravity for the newsletter cell.
 */
package com.daltavel.inkstone.component.articles.cell

data class InlineNewsletterNodeCellStyle constructor(val titleTextColor: Int, val emailTextColor: Int, val gravity: Int)

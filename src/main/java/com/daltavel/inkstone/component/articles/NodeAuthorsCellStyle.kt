/*
 * Colour set for an author cell; every colour is 0 unless a value is given.
 */
package com.daltavel.inkstone.component.articles

data class NodeAuthorsCellStyle(
        val bgColor: Int = 0,
        val authorNameColor: Int = 0,
        val descriptionColor: Int = 0,
        val snsIconColor: Int = 0,
        val expandIconColor: Int = 0
)

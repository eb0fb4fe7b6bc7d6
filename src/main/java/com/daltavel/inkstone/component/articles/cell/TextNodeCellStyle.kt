/*
 * An immutable holder for three color ints that all default to transparent. Equality, hashing and
 * the text form are written by hand over the same three fields, so equal styles always hash alike.
 */
package com.daltavel.inkstone.component.articles.cell

import android.graphics.Color

class TextNodeCellStyle(
    val bgColor: Int = Color.TRANSPARENT,
    val textColor: Int = Color.TRANSPARENT,
    val secondaryColor: Int = Color.TRANSPARENT
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextNodeCellStyle) return false

        if (bgColor != other.bgColor) return false
        if (textColor != other.textColor) return false
        if (secondaryColor != other.secondaryColor) return false

        return true
    }
    override fun hashCode(): Int {
        // Combines the three colors with a multiplier of 31. For example, (1, 2, 3) gives 31·1+2 =
        // 33, then 31·33+3 = 1026. Int overflow just wraps.
        var result = bgColor
        result = 31 * result + textColor
        result = 31 * result + secondaryColor
        return result
    }
    override fun toString(): String {
        return "TextNodeCellStyle(bgColor=$bgColor, textColor=$textColor, secondaryColor=$secondaryColor)"
    }
}

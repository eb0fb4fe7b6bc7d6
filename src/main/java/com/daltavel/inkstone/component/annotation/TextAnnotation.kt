/*
 * Models one keyword annotation at an optional position in a text and derives from that position
 * its span offsets, a key and padded marker text. The spacing, keyword, padding and style digit
 * combine into spanLength, which fixes endIndex and the key. Equality and hashing cover all four
 * constructor values, including the mutable selected flag, so toggling it changes whether two
 * instances are equal.
 */
package com.daltavel.inkstone.component.annotation

class TextAnnotation(
    val text: String,
    val keyword: String,
    private val position: Int?,
    var selected: Boolean = false
) {
    private val space = "\u202f"
    private val doubleSpace = space + space
    private val paddingPrefix = doubleSpace
    private val paddingSuffix = doubleSpace

    /**
     * Example: keyword "abc" at position 10 gives spanLength 2 + 3 + 5 = 10 and key "10_20"; a
     * null position prints as "null", giving "null_8".
     */
    val key
        get() = "${position}_$endIndex"

    /**
     * With the example above, 2 + 3 + 3 - 1 = 7, so startIndex is 17.
     */
    private val computeOffsetDelta
        get() = spacing.length + keyword.length + prefix.length - style.length

    val positionOrZero: Int
        get() = position ?: 0

    val startIndex
        get() = positionOrZero + computeOffsetDelta

    val endIndex
        get() = positionOrZero + spanLength

    val spanLength
        get() = spacing.length + keyword.length + displayText.length

    /**
     * Both digits are one character long, so flipping selected leaves every offset and the key
     * unchanged.
     */
    val style
        get() = if (selected) "7" else "6"

    val prefix
        get() = paddingPrefix + style

    val displayText
        get() = prefix + paddingSuffix

    val spacing
        get() = if (positionOrZero != 0) {
            doubleSpace
        } else {
            ""
        }

    // Color resource ids
    fun getColorRes(isAnnotation: Boolean): Int {
        return if (isAnnotation) {
            if (selected) {
                2131034330
            } else {
                2131034162
            }
        } else {
            if (selected) {
                2131034309
            } else {
                2131034247
            }
        }
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other is TextAnnotation ->
            text == other.text &&
                    keyword == other.keyword &&
                    position == other.position &&
                    selected == other.selected
        else -> false
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + keyword.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TextAnnotation(text=$text, keyword=$keyword, position=$position, isSelected=$selected)"
    }
}

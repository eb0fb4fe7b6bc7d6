package com.daltavel.inkstone.config

/**
 * Configuration for layout dimensions and sizing.
 */
object LayoutDimens {
    /**
     * Reference width (640).
     */
    private val referenceWidth = 640f

    /**
     * Maximum card width (660).
     */
    val maxCardWidth = 660f

    /**
     * Card height (385).
     */
    val cardHeight = 385f

    /**
     * Card width (320).
     */
    val cardWidth = 320f

    /**
     * Empty view tag.
     */
    val emptyViewTag = "emptyview"

    /**
     * Number of columns.
     */
    val columnCount = 3
}

package com.daltavel.inkstone.config

/**
 * Configuration for placeholder view sizing.
 */
object PlaceholderSize {
    /**
     * Minimum is 320 wide by 400 tall, a 4:5 ratio.
     */
    val minWidth: Float = 320f
    val minHeight: Float = 400f
}

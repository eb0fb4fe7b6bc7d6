package com.daltavel.inkstone.config

/**
 * Configuration for color values.
 */
object ColorConfig {
    /**
     * Primary color hex value (#002d57).
     */
    val primaryColorHex = "#002d57"
}

package com.daltavel.inkstone.config

/**
 * Configuration for dimension ratio related constants including keys and values.
 */
object DimensionRatioConfig {
    /**
     * Key for no dimension ratio.
     */
    val noDimensionRatioKey = "noDimensionRatio"

    /**
     * Value for no dimension ratio (-1).
     */
    val noDimensionRatioValue = -1
}

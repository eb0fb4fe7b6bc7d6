/*
 * Holds shared Rebound spring configurations, each built from a tension and a friction value.
 */
package com.daltavel.inkstone.config

import com.facebook.rebound.SpringConfig

/**
 * Predefined spring configurations.
 */
object AdSizes {
    /**
     * Spring config (950, 60).
     */
    val leaderboardSize = SpringConfig(950.0, 60.0)

    /**
     * Spring config (420, 32).
     */
    val mediumBannerSize = SpringConfig(420.0, 32.0)
    /**
     * Lowest tension and friction of the three, 100 and 20.
     */
    val smallBannerSize = SpringConfig(100.0, 20.0)
}

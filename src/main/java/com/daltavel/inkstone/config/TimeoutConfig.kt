package com.daltavel.inkstone.config

import android.os.Build

/**
 * Configuration for timeout-related constants including version checks and delay values.
 */
object TimeoutConfig {
    /**
     * Current SDK version.
     */
    private val sdkVersion = Build.VERSION.SDK_INT

    /**
     * Lollipop API level (21).
     */
    private val lollipopApiLevel = 21

    /**
     * Short delay in milliseconds (1000ms).
     */
    val shortDelayMillis = 1000L

    /**
     * Medium delay in milliseconds (3000ms).
     */
    val mediumDelayMillis = 3000L

    /**
     * Tiny delay for quick timeouts (100ms)
     */
    val tinyDelayMillis = 100L

    /**
     * debounce delay
     */
    val debounceMillis = 100L

    /**
     * Number of milliseconds in an hour.
     */
    val hourMillis = 1000L * 60 * 60
}

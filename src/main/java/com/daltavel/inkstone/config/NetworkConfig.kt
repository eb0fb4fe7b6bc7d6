package com.daltavel.inkstone.config

import android.os.Build
import com.daltavel.inkstone.util.appBuildNumber
import com.daltavel.inkstone.util.appVersion

/**
 * Configuration for network-related constants including timeouts and user agent.
 */
object NetworkConfig {
    /**
     * Network timeout in seconds.
     */
    val timeoutSeconds: Long = 60L

    /**
     * App name used in user agent string.
     */
    private val appName = "newsreader"

    /**
     * User agent string for HTTP requests.
     */
    val userAgent = "${appName}/${appVersion}(${appBuildNumber}) (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}

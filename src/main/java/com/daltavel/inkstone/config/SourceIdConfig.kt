package com.daltavel.inkstone.config

/**
 * Configuration for the source ID.
 */
object SourceIdConfig {
    /**
     * Source ID.
     */
    val sourceId = "324860"
}

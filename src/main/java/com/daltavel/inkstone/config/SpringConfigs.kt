package com.daltavel.inkstone.config

import com.facebook.rebound.SpringConfig

/**
 * Rebound spring configs, as Origami tension and friction.
 */
object SpringConfigs {
    val slideInSpringConfig: SpringConfig = SpringConfig.fromOrigamiTensionAndFriction(50.0, 9.0)
    val expandSpringConfig: SpringConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 8.0)
    val headerSpringConfig: SpringConfig = SpringConfig.fromOrigamiTensionAndFriction(30.0, 7.0)
    val toolbarSpringConfig: SpringConfig = SpringConfig.fromOrigamiTensionAndFriction(60.0, 10.0)

    /**
     * Rebound's own default: tension 40, friction 7.
     */
    fun defaultConfig(): SpringConfig = SpringConfig.defaultConfig
}

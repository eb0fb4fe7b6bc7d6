package com.daltavel.inkstone.view.widget

/**
 * Calls SpringSystem.create() on every invocation and caches nothing in this object.
 */
internal object DefaultBubbleConfig : () -> com.facebook.rebound.SpringSystem {
    override fun invoke(): com.facebook.rebound.SpringSystem = com.facebook.rebound.SpringSystem.create()
}

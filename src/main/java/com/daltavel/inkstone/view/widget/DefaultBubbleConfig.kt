package com.daltavel.inkstone.view.widget

/**
 * Calls d() on every invocation and caches nothing in this object.
 */
internal object DefaultBubbleConfig : () -> com.facebook.j.l_2 {
    override fun invoke(): com.facebook.j.l_2 = com.facebook.j.l_2.d()
}

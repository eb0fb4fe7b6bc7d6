/*
 * Lazy initializer that builds a new TopSnapSmoothScroller from itself and the owner's context.
 */
package com.daltavel.inkstone.view.fragment

internal class ContentHolderLazy(private val owner: IndexFragment) : () -> TopSnapSmoothScroller {
    override fun invoke(): TopSnapSmoothScroller {
        return TopSnapSmoothScroller(this, owner.context)
    }
}

/*
 * Creates a new top-snapping scroller with the content fragment's context on each call.
 */
package com.daltavel.inkstone.view.fragment

internal class NodeContentScrollerInit(private val fragment: NodeContentFragment) : () -> TopSnapScroller {
    override fun invoke(): TopSnapScroller = TopSnapScroller(this, fragment.context)
}

/*
 * Smooth scroller whose vertical snap preference aligns the target item's top with the list's top.
 */
package com.daltavel.inkstone.view.fragment

import android.content.Context
import android.support.v7.widget.LinearSmoothScroller

internal class TopSnapScroller(private val owner: NodeContentScrollerInit, context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}

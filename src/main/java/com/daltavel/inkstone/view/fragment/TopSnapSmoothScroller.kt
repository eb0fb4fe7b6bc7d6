/*
 * Smooth scroller whose vertical snap is SNAP_TO_START, so a target item comes to rest aligned
 * with the top of the list.
 */
package com.daltavel.inkstone.view.fragment

import android.content.Context
import android.support.v7.widget.LinearSmoothScroller

class TopSnapSmoothScroller internal constructor(private val owner: ContentHolderLazy, context: Context) :
        LinearSmoothScroller(context) {


    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

}

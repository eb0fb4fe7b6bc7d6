/*
 * A LinearSmoothScroller whose vertical snap preference is SNAP_TO_START, so a smooth scroll ends
 * with the target's top aligned to the list's top.
 */
package com.daltavel.inkstone.view.recyclerview

import android.content.Context
import android.support.v7.widget.LinearSmoothScroller

class SnapToStartSmoothScroller(private val provider:SnapToStartScrollerProvider, context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}

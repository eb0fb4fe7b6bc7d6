package com.daltavel.inkstone.view.fragment

import android.view.View
import com.daltavel.inkstone.R

/**
 * Hosts a video in full screen: its layout is the black container that FullscreenVideoContainerInit looks up.
 */
class FullscreenVideoFragment : BaseLayoutFragment(R.layout.fragment_fullscreen_video) {

    private val cachedViews = HashMap<Int, View>()

    fun findCachedViewById(id: Int): View? = cachedViews[id] ?: view?.findViewById<View>(id)?.also { cachedViews[id] = it }
}

/*
 * Resolves the fullscreen video container from the video fragment's cached views.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.FrameLayout
import com.daltavel.inkstone.R

internal class FullscreenVideoContainerInit(private val fragment: FullscreenVideoFragment) : () -> FrameLayout? {
    /**
     * A view that is not a FrameLayout throws on cast.
     */
    override fun invoke(): FrameLayout? = fragment.findCachedViewById(R.id.fullscreen_video_container) as FrameLayout?
}

/*
 * Lets a video set through only while the host fragment is added; the set itself is not inspected.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.model.VideoSet
import io.reactivex.functions.Predicate

internal class VideoSetVisibilityFilter(private val host: BonusReadFragment): Predicate<VideoSet> {
    override fun test(it: VideoSet) = host.isAdded
}

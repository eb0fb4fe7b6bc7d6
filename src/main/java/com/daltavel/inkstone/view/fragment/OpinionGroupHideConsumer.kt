package com.daltavel.inkstone.view.fragment

import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import com.daltavel.inkstone.util.pulse
import io.reactivex.functions.Consumer

internal class OpinionGroupHideConsumer(private val panel: OpinionOverlayFragment) :
    Consumer<Pair<ChildNodePresentDirection, ShadowLayout>> {

    override fun accept(it: Pair<ChildNodePresentDirection, ShadowLayout>) {
        val (direction, group) = it

        // Touch on the window is turned off first, then the tapped group pulses.
        panel.setWindowTouchable(false)

        group.pulse()
    }
}

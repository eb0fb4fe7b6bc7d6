package com.daltavel.inkstone.view.fragment

import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import com.daltavel.inkstone.util.accept

/**
 * Only a Left direction gets its own input; every other direction falls through to the default
 * present input.
 */
internal class ShadowItemConsumer(private val fragment: OpinionOverlayFragment) : io.reactivex.functions.Consumer<Pair<ChildNodePresentDirection, ShadowLayout>> {

    override fun accept(directionShadowPair: Pair<ChildNodePresentDirection, ShadowLayout>) {
        val (direction, shadowLayout) = directionShadowPair

        // The window is made touchable again before either present input fires.
        fragment.setWindowTouchable(true)

        // The tapped group shows the other side's opinion: the right one while Left is shown.
        when (direction) {
            is ChildNodePresentDirection.Left -> fragment._viewModel.rightOpinionDidClick.accept()
            else -> fragment._viewModel.leftOpinionDidClick.accept()
        }
    }
}

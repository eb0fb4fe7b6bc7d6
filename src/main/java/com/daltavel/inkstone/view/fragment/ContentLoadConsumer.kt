/*
 * Tracks vertical scrolling of the node content list and publishes it to the shared view model:
 * first a direction signal, then the running offset.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.accept
import io.reactivex.functions.Consumer

internal class ContentLoadConsumer(private val fragment: NodeContentFragment):
        Consumer<Pair<String, com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent>> {
    override fun accept(it: Pair<String, com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent>) {
        val bean = it.second
        // An inactive fragment skips everything, so its _yPos stops accumulating.
        if (!fragment.isActive) return
        fragment._yPos += bean.dy()
        // Zero dy counts as downward; e.g. dy = -12 signals up and lowers _yPos by 12.
        if (bean.dy() >= 0) {
            fragment._shareViewModel.didScrollDown.accept()
        } else {
            fragment._shareViewModel.didScrollUp.accept()
        }
        fragment._shareViewModel
                .scrollY
                .accept(fragment._yPos)
    }
}

/*
 * On each close signal, pulses the close button and then tells the shared view model to dismiss
 * the child node.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.pulse

internal class CloseButtonClickConsumer(private val fragment: OpinionOverlayFragment) : io.reactivex.functions.Consumer<Unit> {

    override fun accept(nothing: Unit) {
        val view = fragment._closeButton
        view.pulse()
        fragment._shareViewModel.dismissChildNode()
    }
}

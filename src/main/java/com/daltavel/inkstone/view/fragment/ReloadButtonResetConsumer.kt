/*
 * On each signal, stops the reload button's animation and clears the fragment's reloading flag.
 */
package com.daltavel.inkstone.view.fragment

internal class ReloadButtonResetConsumer(private val fragment: NodeRootFragment) : io.reactivex.functions.Consumer<Unit> {

    override fun accept(nothing: Unit) {
        fragment.loadStateView.reloadButton.stopAnimation()
        fragment.reloading = false
    }
}

/*
 * Resets the fragment's tracked vertical scroll position to zero, then publishes that zero to the
 * shared scrollY relay.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class ResetPositionConsumer(private val fragment: NodeContentFragment): Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment._yPos = 0
        fragment._shareViewModel.scrollY.accept(fragment._yPos)
    }

}

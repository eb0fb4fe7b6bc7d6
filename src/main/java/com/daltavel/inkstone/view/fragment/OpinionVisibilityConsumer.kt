/*
 * Shows the root fragment's opinion bottom bar on true and hides it on false, once per emitted
 * visibility value.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class OpinionVisibilityConsumer(private val fragment: NodeRootFragment) : Consumer<Boolean> {
    override fun accept(isVisible: Boolean) {
        if (isVisible) {
            fragment.opinionBottomBar.show()
        } else {
            fragment.opinionBottomBar.hide()
        }
    }
}

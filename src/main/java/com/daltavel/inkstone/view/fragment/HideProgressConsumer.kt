/*
 * Hides the NodeRootFragment's progress bar each time the upstream emits a Unit.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class HideProgressConsumer(private val fragment: NodeRootFragment): Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.progressBar.hide()
    }

}

/*
 * Shows the NodeRootFragment's progress bar every time a Unit is emitted upstream.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class ShowProgressConsumer(private val fragment: NodeRootFragment): Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.progressBar.show()
    }
}

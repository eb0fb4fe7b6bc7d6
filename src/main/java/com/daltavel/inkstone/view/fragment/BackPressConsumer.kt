/*
 * Forwards each signal to the host activity's back press, and does nothing when the fragment's
 * activity is null.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class BackPressConsumer(private val fragment: NodeRootFragment) : Consumer<Unit> {
    override fun accept(it: Unit) {
        fragment.activity?.onBackPressed()
    }
}

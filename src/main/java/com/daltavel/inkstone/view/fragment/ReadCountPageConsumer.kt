/*
 * Forwards each pair of integers to the fragment's onReloadUi as its two arguments, first element
 * then second.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class ReadCountPageConsumer(private val readCountFragment: ReadCountWidgetFragment): Consumer<Pair<Int, Int>> {
    override fun accept(it: Pair<Int, Int>) {
        readCountFragment.onReloadUi(it.first, it.second)
    }
}

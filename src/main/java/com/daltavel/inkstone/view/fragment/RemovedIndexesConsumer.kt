/*
 * Tells the content fragment's adapter about each removed position, going from the list's last
 * entry to its first.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class RemovedIndexesConsumer(private val fragment: NodeContentFragment) : Consumer<List<Int>> {

    /**
     * For ascending indexes [1, 4], 4 is notified first, so position 1 has not been shifted when
     * its turn comes.
     */
    override fun accept(removeIndexes: List<Int>) {
        // notifies the adapter once per removed position
        removeIndexes.reversed().forEach { fragment._adapter.notifyItemRemoved(it) }
    }
}

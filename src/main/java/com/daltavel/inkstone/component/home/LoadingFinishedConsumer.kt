/*
 * Clears the model's refreshing flag each time a loading-finished signal arrives.
 */
package com.daltavel.inkstone.component.home

import io.reactivex.functions.Consumer

class LoadingFinishedConsumer(private val model: NodeRootViewModel) : Consumer<Unit> {

    override fun accept(t: Unit) {
        model.refreshing = false
    }

}

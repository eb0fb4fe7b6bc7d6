/*
 * Logs any error passed to it at debug level and does nothing else.
 */
package com.daltavel.inkstone.manager

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogConsumer: Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.d(error)
    }
}

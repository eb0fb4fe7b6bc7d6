/*
 * Rx error handler that logs the throwable's localized message at debug level without rethrowing
 * it.
 */
package com.daltavel.inkstone.component.cell

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.d(t.localizedMessage)
    }
}

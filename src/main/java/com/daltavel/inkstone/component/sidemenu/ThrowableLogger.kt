package com.daltavel.inkstone.component.sidemenu

import io.reactivex.functions.Consumer

internal object ThrowableLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The throwable itself is passed on, so its type and stack trace are logged.
        timber.log.Timber.e(t)
    }
}

package com.daltavel.inkstone.component.sidemenu

import io.reactivex.functions.Consumer

internal object ThrowableLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Only the localized message is passed on, and it may be null.
        timber.log.Timber.e(t.localizedMessage)
    }
}

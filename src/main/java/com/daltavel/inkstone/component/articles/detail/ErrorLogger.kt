package com.daltavel.inkstone.component.articles.detail

import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {

        /**
         * Only the localized message is passed on, not the throwable itself.
         */
        override fun accept(error: Throwable) {
                timber.log.Timber.e(error.localizedMessage)
        }
}

package com.daltavel.inkstone.component.articles.detail

import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {

        /**
         * The throwable itself is passed on, so its type and stack trace are logged.
         */
        override fun accept(error: Throwable) {
                timber.log.Timber.e(error)
        }
}

/*
 * Logs each received throwable at debug level through Timber.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {
	override fun accept(e: Throwable) {
		Timber.d(e)
	}
}

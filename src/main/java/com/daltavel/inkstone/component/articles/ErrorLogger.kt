/*
 * Logs any received error at debug level through Timber.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    timber.log.Timber.d(t)
  }
}

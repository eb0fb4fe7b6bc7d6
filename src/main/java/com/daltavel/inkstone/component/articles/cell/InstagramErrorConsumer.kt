/*
 * Error handler: it logs the throwable, then refreshes so the relay reemits cached html or an
 * empty string.
 */
package com.daltavel.inkstone.component.articles.cell

import io.reactivex.functions.Consumer
import logging.core.Logger

internal class InstagramErrorConsumer(val cell: InstagramCell) : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    Logger.error("e = $e")
    cell.refresh()
  }
}

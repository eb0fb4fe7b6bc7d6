/*
 * Logs a failed preload at error level, so the error is handled here and goes no further.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Consumer
import logging.core.Logger

object PreloadErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Logger.error("[preloadData] fail = $it")
    }
}

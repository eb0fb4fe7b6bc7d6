/*
 * Logs the id and version of each node a preload fetches at debug level. The result is otherwise
 * discarded.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.model.Node
import io.reactivex.functions.Consumer
import logging.core.Logger

object PreloadSuccessLogger : Consumer<ContentResult<out Node>> {
    override fun accept(it: ContentResult<out Node>) {
        Logger.debug("[preloadData] loaded version of <${it.result.id}> ${it.result.version}")
    }
}

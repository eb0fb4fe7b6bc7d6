/*
 * Handles a failed article lookup by logging the node id, then sending the fallback action to the
 * callback with false as its flag.
 */
package com.daltavel.inkstone.view.activity

import com.daltavel.inkstone.base.support.RouterAction
import io.reactivex.functions.Consumer

class ArticleRecirculationErrorHandler(
    private val nid: String,
    private val callback: (RouterAction, Boolean) -> Unit,
    private val failureAction: RouterAction.OpenArticlesDetail
) : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    timber.log.Timber.d("[Recir]error: article($nid)")
    callback.invoke(failureAction, false)
  }
}

package com.daltavel.inkstone.view.activity

import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.util.toIssueDateFormattedString
import io.reactivex.functions.Consumer

class ArticleRecirculationHandler(
    private val nid: String,
    private val callback: (RouterAction, Boolean) -> Unit,
    private val failureAction: RouterAction.OpenArticlesDetail
) : Consumer<ContentResult<Node>> {
  override fun accept(contentResult: ContentResult<Node>) {
    (contentResult.result as? Article)?.run {
      // An issue still being processed is not published yet.
      val isPublished = issueInfo?.let { !it.isProcessing } ?: false
      // A missing issue or issue date leaves this null, which sends the article to the fallback
      // action.
      val publishDate = issueInfo?.date?.let { it.toIssueDateFormattedString() }
      timber.log.Timber.d("[Recir] article($nid), issue($issueInfo)")
      // Open the article inside its issue when that issue is published, otherwise fall back
      if (isPublished && publishDate != null) {
        callback.invoke(RouterAction.OpenIndexWithArticleId(publishDate, listOf(nid)), true)
      } else {
        callback.invoke(failureAction, false)
      }
    }
  }
}

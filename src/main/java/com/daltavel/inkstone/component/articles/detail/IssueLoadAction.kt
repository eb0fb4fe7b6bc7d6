package com.daltavel.inkstone.component.articles.detail

import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.manager.ContentResultSource
import com.daltavel.inkstone.model.Issue
import org.jetbrains.anko.AnkoAsyncContext

class IssueLoadAction(
        private val presenter: ArticleWidget,
        private val issue: Issue
) : (AnkoAsyncContext<ArticleWidget>) -> Unit {
        override fun invoke(p1: AnkoAsyncContext<ArticleWidget>) {
                loadIssue(p1)
        }

        private fun loadIssue(ctx: AnkoAsyncContext<ArticleWidget>) {
                // Feeds the held issue to the index model as a Cache result, with isFromNetwork
                // forced to false so it is handled as local data.
                presenter.getIndexModel()
                        .onContentResult(
                                ContentResult(
                                        ContentResultSource.Cache,
                                        issue.copy(isFromNetwork = false)
                                ), false, true, emptyList())
        }
}

/*
 * Opens the tapped article through the owner's presenter, passing the issue date, article id and
 * the cell's page number, then disposes the presenter.
 */
package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.component.articles.detail.ArticleCellView
import com.daltavel.inkstone.component.articles.detail.ArticleListModel
import com.daltavel.inkstone.component.articles.detail.ArticleWidget
import com.daltavel.inkstone.util.toDetailFormattedString

internal class IssueSubtitleLambda(private val owner: ArticleDiffCallback) : (ArticleCellView) -> Unit {
    override fun invoke(viewModel: ArticleCellView) {
        updateSubtitle(viewModel)
    }

    /**
     * The presenter is cast to two types, so it must be both ArticleWidget and ArticleListModel or
     * the cast throws.
     */
    private fun updateSubtitle(viewModel: ArticleCellView) {
        // A label that is not an integer makes toInt throw.
        viewModel.indexLabel.toInt().let { listPage ->
            val date = (owner.presenter as ArticleWidget).issueDate?.let {
                // With no issue date, orEmpty below passes an empty date string; dispose runs only
                // after openArticle.
                it.toDetailFormattedString()
            }
            (owner.presenter as ArticleListModel).openArticle(owner.container.context, date.orEmpty(), viewModel.article.id.orEmpty(), listPage)
            (owner.presenter as ArticleListModel).dispose()
        }
    }
}

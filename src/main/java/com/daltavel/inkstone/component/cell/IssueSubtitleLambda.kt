package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.component.articles.detail.ArticleCellView
import com.daltavel.inkstone.component.articles.detail.ArticleListModel
import com.daltavel.inkstone.util.toDetailFormattedString

internal class IssueSubtitleLambda(private val owner: ArticleDiffCallback) : (ArticleCellView) -> Unit {
    override fun invoke(viewModel: ArticleCellView) {
        updateSubtitle(viewModel)
    }

    private fun updateSubtitle(viewModel: ArticleCellView) {
        // A null label does nothing. A non-null label that is not an integer makes toInt throw.
        viewModel.getIndexLabel()?.toInt()?.let { listPage ->
            val date = (owner.presenter as ArticleListModel).issueDate?.let {
                it.toDetailFormattedString()
            }
            (owner.presenter as ArticleListModel).openIndexItem(owner.cellView.context, date.orEmpty(), viewModel.getCaption().orEmpty(), listPage)
            (owner.presenter as ArticleListModel).onIndexItemOpened()
        }
    }
}

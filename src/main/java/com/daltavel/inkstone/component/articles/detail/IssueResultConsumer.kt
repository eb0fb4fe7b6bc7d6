/*
 * Routes issue load states to the presenter. A Loaded state calls setLoaded(false), pushes the
 * issue info and its params, and sets the stored issue before being forwarded on the data-load
 * relay. Any other state is forwarded unchanged. The archive flag is emitted only when both issue
 * info and a latest archived issue id exist.
 */
package com.daltavel.inkstone.component.articles.detail

import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import io.reactivex.functions.Consumer

class IssueResultConsumer(
        private val presenter: ArticleWidget
) : Consumer<DataLoadState<Issue>> {

        override fun accept(state: DataLoadState<Issue>) {
                if (state is DataLoadState.Loaded) {
                        val issue = state.data
                        presenter.setLoaded(false)
                        issue?.issueInfo?.let { info ->
                                presenter.getIssueInfoRelay().accept(info)
                                presenter.setParams(params = info.params)
                                // Signals whether the loaded issue differs from the latest archived one
                                presenter.getContentManager().getArchives().getCurrent()?.value?.issues?.firstOrNull()?.id?.let { latestId ->
                                        val value = info.id != latestId
                                        presenter.getArchiveRelay().accept(value)
                                }
                        }
                        // Runs even when the issue or its info is null, so the stored issue can
                        // become null.
                        presenter.setIssue(issue)
                        presenter.getDataLoadRelay().accept(state)
                } else {
                        presenter.getDataLoadRelay().accept(state)
                }
        }
}

package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.model.Issue
import io.reactivex.functions.Consumer

internal class IssueSuccessHandler(private val presenter: IssuePresenter) : Consumer<ContentResult<Issue>> {
    override fun accept(t: ContentResult<Issue>) {
        // Reloaded nodes are always marked unread, and setData then skips applyIssueData, so
        // archives and issue info stay as they were.
        val contentResult = t.copy(
            result = t.result.copy(
                isRead = false
            )
        )
        presenter.setData(contentResult, false, false, emptyList())
    }
}

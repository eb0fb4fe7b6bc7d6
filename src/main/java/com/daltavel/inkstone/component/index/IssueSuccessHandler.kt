package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.model.Issue
import io.reactivex.functions.Consumer

internal class IssueSuccessHandler(private val presenter: IssuePresenter) : Consumer<ContentResult<Issue>> {
    override fun accept(t: ContentResult<Issue>) {
        // setData skips applyIssueData here, so archives and issue info stay as they were. (Issue
        // holds no read flag to clear: read states live per node.)
        presenter.setData(t, false, false, emptyList())
    }
}

/*
 * Success consumer for IssuePresenter.reloadData that decides whether a fetched issue replaces the
 * stored one. If isUpdated reports no node change and an issue is already held, it only refreshes
 * the relays through applyIssueData, keeps the old issue and emits Empty. Otherwise it stores the
 * result with setData, after an optional comparison against the cached archive dates.
 */
package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.isUpdated
import io.reactivex.functions.Consumer

internal class IssueLoadObserver(
    private val presenter: IssuePresenter,
    private val isRefresh: Boolean,
    private val requestParams: List<Pair<String, String>>,
    private val checkArchives: Boolean
) : Consumer<ContentResult<Issue>> {
    override fun accept(t: ContentResult<Issue>) {
        val nodes = t.result.children

        if (!presenter.nodes.isUpdated(nodes) && presenter.issue != null) {
            presenter.applyIssueData(t, isRefresh, requestParams)
            presenter.issueRelay.accept(DataLoadState.Empty())
        } else {
            // Archives cached by earlier loads; these are null before any load has provided them,
            // and in that case the date check is skipped.
            val archivesOptional = presenter.contentManager.archivesCacheRelay.value
            val archivesList = archivesOptional?.value
            // A true checkArchives skips the date comparison and always stores the result.
            if (checkArchives || archivesList == null) {
                presenter.setData(t, true, isRefresh, requestParams)
                return
            }

            val archivesDates = archivesList.issues
            if (archivesDates.isNullOrEmpty() || t.result.issueInfo == null) {
                presenter.setData(t, true, isRefresh, requestParams)
            } else {
                val latestIssueInfo = archivesList.issues?.firstOrNull()
                val latestIssueDate = latestIssueInfo?.date

                // issueInfo was checked for null in the branch condition above.
                val issueEdition = t.result.issueInfo!!
                val editionDate = issueEdition.date
                // keep the loaded issue only if it is the latest archived one, or a date is unknown
                if (
                    editionDate == null || latestIssueDate == null ||
                    editionDate.time == latestIssueDate.time
                ) {
                    presenter.setData(t, true, isRefresh, requestParams)
                }
            }
        }
    }
}

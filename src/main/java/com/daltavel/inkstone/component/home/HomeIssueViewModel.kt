package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.index.IssuePresenter
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.manager.ContentResultSource
import com.daltavel.inkstone.manager.NewIssueInfoResult
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.bindTo
import com.daltavel.inkstone.util.value
import b.d.b.b_2
import b.d.b.c_2
import d.a.h.a_2
import d.a.p
import javax.inject.Inject

class HomeIssueViewModel @Inject constructor(private val _contentManager: ContentManager, private val _userSettings: UserSettings) : IssuePresenter(_contentManager, _userSettings), IssueTimerContract {
    private val stateRelay = b_2.l<IssueCountdown>()
    private val stateStream = stateRelay as p<IssueCountdown>

    private val updateRelay = c_2.l<NewIssueInfoResult>()
    private val updateStream = updateRelay as p<NewIssueInfoResult>

    init {
        // Both bindings are added to disposeBag from IssuePresenter rather than held in fields
        // here.
        a_2.a(_contentManager.issueRelay.value().bindTo(stateRelay), disposeBag)
        a_2.a(_contentManager.issueInfoResultRelay.bindTo(updateRelay), disposeBag)
    }

    override fun getIssueState(): p<IssueCountdown> = stateStream

    override fun getIssueUpdates(): p<NewIssueInfoResult> = updateStream

    override fun onIssueLoaded(
        data: ContentResult<Issue>,
        isNewIssue: Boolean,
        requestParams: List<Pair<String, String>>
    ) {
        // Only remote results can announce a new issue or archives; any other source leaves both
        // relays untouched.
        if (data.source == ContentResultSource.Remote) {
            val newInfo = data.result.issueInfo

            newInfo?.let { info ->
                val currentInfo = stateRelay.m().getCurrentIssueInfo()

                // Equal ids still publish NotFetched, so listeners get an answer for every remote
                // fetch carrying issue info.
                if (info.id != currentInfo.id) {
                    timber.log.Timber.i("[issue timer] new issue update found")
                    _contentManager.issueInfoResultRelay.accept(NewIssueInfoResult.NewIssue(info))
                } else {
                    timber.log.Timber.i("[issue timer] no new issue found")
                    _contentManager.issueInfoResultRelay.accept(NewIssueInfoResult.NotFetched)
                }
            }

            // A null archives list keeps the last published archives in place.
            data.result.archivesList?.let {
                _contentManager.archivesRelay.accept(Optional(it))
            }
        }
    }

    /**
     * Clears the presenter's issue, then empties the shared issue and last-read relays, and
     * finally reports ComingSoon to update listeners.
     */
    override fun resetIssue() {
        setIssue(null)
        _contentManager.issueRelay.accept(Optional(null))
        _contentManager.lastReadTimeRelay.accept(Optional(null))
        _contentManager.issueInfoResultRelay.accept(NewIssueInfoResult.ComingSoon)
    }

    override fun reloadIssue() {
        reloadData(_userSettings.nodes, true)
    }
}

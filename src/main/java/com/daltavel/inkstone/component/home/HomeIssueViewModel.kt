/*
 * Mirrors ContentManager's issue state and new-issue results as read-only streams, and after a
 * remote load decides whether a new issue arrived. The init block binds issueRelay (through
 * value()) into stateRelay and issueInfoResultRelay into updateRelay, with both subscriptions in
 * disposeBag. applyIssueData publishes back into issueInfoResultRelay, and that result returns to
 * subscribers through updateRelay. resetIssue and reloadIssue fulfil IssueTimerContract by
 * clearing the manager's relays or reloading with the user's nodes.
 */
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
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import javax.inject.Inject

class HomeIssueViewModel @Inject constructor(private val _contentManager: ContentManager, private val _userSettings: UserSettings) : IssuePresenter(_contentManager, _userSettings), IssueTimerContract {
    /**
     * A BehaviorRelay keeps the latest countdown, so late subscribers get it at once and
     * applyIssueData can read the current issue id through value.
     */
    private val stateRelay = BehaviorRelay.create<IssueCountdown>()
    /**
     * Exposed only as Observable so callers of getIssueState see a stream, not a relay they could
     * push into.
     */
    private val stateStream = stateRelay as Observable<IssueCountdown>

    /**
     * A PublishRelay does not replay, so subscribers see only results emitted after they
     * subscribe.
     */
    private val updateRelay = PublishRelay.create<NewIssueInfoResult>()
    private val updateStream = updateRelay as Observable<NewIssueInfoResult>

    init {
        _contentManager.issueRelay.value().bindTo(stateRelay).addTo(disposeBag)
        _contentManager.issueInfoResultRelay.bindTo(updateRelay).addTo(disposeBag)
    }

    override fun getIssueState(): Observable<IssueCountdown> = stateStream

    override fun getIssueUpdates(): Observable<NewIssueInfoResult> = updateStream

    override fun applyIssueData(
        data: ContentResult<Issue>,
        isNewIssue: Boolean,
        requestParams: List<Pair<String, String>>
    ) {
        // Local or cached results are ignored. Only a Remote result can report a new issue or
        // update archives.
        if (data.source == ContentResultSource.Remote) {
            val newInfo = data.result.issueInfo

            // When issueInfo is null, nothing is published to issueInfoResultRelay for this load.
            newInfo?.let { info ->
                val currentInfo = stateRelay.value?.currentIssueInfo

                // If stateRelay has no value yet, currentInfo?.id is null, so any non-null info.id
                // counts as new. For example, id 42 against null gives NewIssue, and id 42 against
                // 42 gives NotFetched.
                if (info.id != currentInfo?.id) {
                    timber.log.Timber.i("[issue timer] new issue update found")
                    _contentManager.issueInfoResultRelay.accept(NewIssueInfoResult.NewIssue(info))
                } else {
                    timber.log.Timber.i("[issue timer] no new issue found")
                    _contentManager.issueInfoResultRelay.accept(NewIssueInfoResult.NotFetched)
                }
            }

            // The archives list is pushed whenever present, whether or not issue info was present.
            data.result.archivesList?.let {
                _contentManager.archivesRelay.accept(Optional(it))
            }
        }
    }

    /**
     * Clears the presenter's issue, then empties the manager's issue and last-read relays.
     * ComingSoon then reaches updateRelay through the init binding.
     */
    override fun resetIssue() {
        issue = null
        _contentManager.issueRelay.accept(Optional(null))
        _contentManager.lastReadTimeRelay.accept(Optional(null))
        _contentManager.issueInfoResultRelay.accept(NewIssueInfoResult.ComingSoon)
    }

    override fun reloadIssue() {
        // Reloads with the node list stored in user settings.
        reloadData(_userSettings.nodes, true)
    }
}

/*
 * Feeds complete-read data by mirroring a ContentManager's relays into local BehaviorRelays and
 * taking a one-time snapshot of the completion text and cover article at construction. Countdown
 * state and issue-info results flow from the manager into the local relays, which are exposed
 * read-only as observables. BehaviorRelay replays the latest value to each new subscriber. The
 * title, message and article are never updated after init, so later manager changes do not reach
 * them. Both bindings are held in the lazily created disposeBag.
 */
package com.daltavel.inkstone.component.completeread

import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.manager.NewIssueInfoResult
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.util.value
import com.daltavel.inkstone.util.bindTo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

private typealias CompleteReadStateRelay = BehaviorRelay<IssueCountdown>
private typealias IssueInfoResultRelay = BehaviorRelay<NewIssueInfoResult>

class CompleteReadPresenter(
    _contentManager: ContentManager
) :
    CompleteReadModel {
    private val stateRelay: CompleteReadStateRelay = BehaviorRelay.create()
    override val state: Observable<IssueCountdown> = stateRelay

    private val issueRelay: IssueInfoResultRelay =
        BehaviorRelay.createDefault(NewIssueInfoResult.NotFetched)
    override val issueInfoState: Observable<NewIssueInfoResult> = issueRelay

    override val disposeBag: CompositeDisposable by lazy(DisposeBagFactory)

    override val completionTitle: String?
    override val completionMessage: String?
    override val article: Article?

    init {
        completionTitle = _contentManager.issueInfoRelay.value?.value?.completionMessage?.title
        completionMessage = _contentManager.issueInfoRelay.value?.value?.completionMessage?.message
        article = _contentManager.issueInfoRelay.value?.value?.cover?.copy()

        _contentManager.issueRelay.value().bindTo(stateRelay).addTo(disposeBag)

        _contentManager.issueInfoResultRelay.bindTo(issueRelay).addTo(disposeBag)
    }

    override fun dispose() {
        super.dispose()
    }
}

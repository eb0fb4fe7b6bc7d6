package com.daltavel.inkstone.component.completeread

import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.manager.NewIssueInfoResult
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.IssueCountdown
import io.reactivex.Observable

/**
 * What the bonus dialog reads from the issue: its completion title and message, its bonus article,
 * the next-issue countdown and the new-issue result.
 */
interface CompleteReadModel : DisposableIO {
    val state: Observable<IssueCountdown>
    val issueInfoState: Observable<NewIssueInfoResult>
    val completionTitle: String?
    val completionMessage: String?
    val article: Article?

    fun dispose() = clearDisposable()
}

/*
 * Error consumer for IssuePresenter.reloadData. It unwraps a CompositeException to its last inner
 * error, logs it, drops the presenter's current issue and pushes an Error state to dataLoad.
 */
package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.model.DataLoadState
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Consumer

internal class IssueLoadErrorHandler(private val presenter: IssuePresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        var innerThrowable = t
        if (t is CompositeException)
            // Falls back to the composite itself when it holds no inner exceptions.
            innerThrowable = t.exceptions.lastOrNull() ?: t

        timber.log.Timber.d(innerThrowable)

        presenter.issue = null
        presenter.issueRelay.accept(DataLoadState.Error(innerThrowable))
    }
}

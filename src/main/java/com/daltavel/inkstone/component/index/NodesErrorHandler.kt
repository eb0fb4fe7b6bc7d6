/*
 * Error consumer for IssuePresenter.reloadNodes. It unwraps a CompositeException to its last inner
 * error, logs it and pushes an Error state, while leaving the presenter's stored issue unchanged.
 */
package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.model.DataLoadState
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Consumer

internal class NodesErrorHandler(private val presenter: IssuePresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        var innerThrowable = t
        if (t is CompositeException)
            innerThrowable = t.exceptions.lastOrNull() ?: t

        timber.log.Timber.d(innerThrowable)
        presenter.issueRelay.accept(DataLoadState.Error(innerThrowable))
    }
}

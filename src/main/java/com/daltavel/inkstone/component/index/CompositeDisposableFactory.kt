/*
 * Creates a new CompositeDisposable on each call; IssuePresenter uses it for its lazy disposeBag.
 */
package com.daltavel.inkstone.component.index

import io.reactivex.disposables.CompositeDisposable

object CompositeDisposableFactory {
    fun create(): CompositeDisposable = CompositeDisposable()
}

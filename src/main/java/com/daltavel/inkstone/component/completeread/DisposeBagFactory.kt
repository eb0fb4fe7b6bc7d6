/*
 * Supplies a new CompositeDisposable on each call and serves as the lazy initializer for dispose
 * bags.
 */
package com.daltavel.inkstone.component.completeread

import io.reactivex.disposables.CompositeDisposable

internal object DisposeBagFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}

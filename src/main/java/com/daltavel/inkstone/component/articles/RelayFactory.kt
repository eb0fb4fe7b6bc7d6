/*
 * Function object that returns a new, empty CompositeDisposable on each call.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.disposables.CompositeDisposable

internal object RelayFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}

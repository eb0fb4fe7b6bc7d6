/*
 * Returns a new empty CompositeDisposable on each call, which lets it serve as a lazy initializer.
 */
package com.daltavel.inkstone.component.cell

import io.reactivex.disposables.CompositeDisposable

internal object SubjectFactory: () -> CompositeDisposable {

    override fun invoke(): CompositeDisposable = CompositeDisposable()

}

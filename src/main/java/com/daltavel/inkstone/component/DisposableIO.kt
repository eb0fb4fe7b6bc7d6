/*
 * Gives implementers a CompositeDisposable and a default clearDisposable that logs its size and
 * clears it, skipping an empty bag.
 */
package com.daltavel.inkstone.component

import io.reactivex.disposables.CompositeDisposable

interface DisposableIO {
    val disposeBag: CompositeDisposable

    fun clearDisposable() {
        if (disposeBag.size() > 0) {
            timber.log.Timber.d("${javaClass.name} - dispose with subs count: ${disposeBag.size()}")
            disposeBag.clear()
        }
    }
}

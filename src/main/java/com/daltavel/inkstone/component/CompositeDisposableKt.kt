/*
 * Lets bag += d add and bag -= d remove; RxJava's remove also disposes the member it removes.
 */
package com.daltavel.inkstone.component

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.minusAssign(disposable: Disposable) {
    remove(disposable)
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

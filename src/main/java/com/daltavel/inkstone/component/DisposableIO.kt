package com.daltavel.inkstone.component

import com.daltavel.inkstone.component.CompositeDisposable

interface DisposableIO {
    val disposeBag: CompositeDisposable

    /**
     * Skips logging and clearing when empty, so repeated calls stay silent.
     */
    fun clearDisposable() {
        if (disposeBag.size() > 0) {
            l.a.b_2.a("${javaClass.name} - dispose with subs count: ${disposeBag.size()}")
            disposeBag.clear()
        }
    }
}

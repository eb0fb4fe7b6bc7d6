/*
 * Delays each index by 100 ms: a one-shot timer whose tick is mapped through a
 * ConstantIntegerMapper built with that index.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object DelayedIndexMapper: Function<Int, Observable<Int>> {
    override fun apply(it: Int): Observable<Int> = Observable.timer(100, TimeUnit.MILLISECONDS)
            .map(ConstantIntegerMapper(it))
}

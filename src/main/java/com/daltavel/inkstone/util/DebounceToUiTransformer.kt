/*
 * Rx transformer that keeps an item only if no other item follows within time milliseconds,
 * subscribes upstream on the io scheduler and delivers results on the Android main thread.
 */
package com.daltavel.inkstone.util

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class DebounceToUiTransformer<T>(val time: Long) : ObservableTransformer<T, T> {
  override fun apply(upstream: Observable<T>): ObservableSource<T> {
    return upstream
        .debounce(time, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }
}

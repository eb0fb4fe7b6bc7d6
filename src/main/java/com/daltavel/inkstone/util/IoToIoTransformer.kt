/*
 * Rx transformer that subscribes upstream and delivers downstream on the io scheduler, which keeps
 * the whole chain off the main thread.
 */
package com.daltavel.inkstone.util

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers

internal class IoToIoTransformer<T> : ObservableTransformer<T, T> {
  override fun apply(upstream: Observable<T>): ObservableSource<T> {
    return upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
  }
}

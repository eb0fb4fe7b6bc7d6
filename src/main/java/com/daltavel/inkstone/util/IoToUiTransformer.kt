/*
 * Rx transformer that subscribes upstream on the io scheduler and moves emissions to the Android
 * main thread, and RxSchedulers hands it out as newThreadToUi.
 */
package com.daltavel.inkstone.util

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class IoToUiTransformer<T> : ObservableTransformer<T, T> {
  override fun apply(upstream: Observable<T>): ObservableSource<T> {
    return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
  }
}

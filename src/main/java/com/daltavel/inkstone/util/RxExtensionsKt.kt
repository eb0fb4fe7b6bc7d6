/*
 * Kotlin extensions that plug the package's transformers, filters and mappers into Observable,
 * View, Relay and ViewPager. The scheduling helpers delegate to RxSchedulers. The Optional helpers
 * drop empty values and then unwrap the rest, and bindTo forwards a stream into a Relay.
 */
package com.daltavel.inkstone.util

import android.support.v4.view.ViewPager
import android.view.View
import com.jakewharton.rxbinding2.support.v4.view.RxViewPager
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.runNewThreadToUi(time: Long): Observable<T> {
  return compose(RxSchedulers.debounceToUi<T>(time))
}

fun <T> Observable<T>.runIoToIo(): Observable<T> {
  return compose(RxSchedulers.ioToIo<T>())
}

/**
 * Subscribes on the io scheduler and observes on the main thread, through IoToUiTransformer.
 */
fun <T> Observable<T>.runNewThreadToUi(): Observable<T> {
  return compose(RxSchedulers.newThreadToUi<T>())
}

fun <T> Observable<T>.observeOnMain(): Observable<T> {
  return observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.voidify(): Observable<Unit> {
  return map(UnitMapper)
}

fun View.rxClicks(): Observable<View> {
  return RxView.clicks(this).map(ViewProvider(this))
}

fun <T> Observable<Optional<T>>.filterNull(): Observable<T> {
  return filter(NullFreeFilter).map(ValueUnwrapper())
}

fun Relay<Unit>.accept() {
  accept(Unit)
}

fun <T> Observable<T>.bindTo(o: Relay<T>): Disposable {
  return subscribe(ConsumerWrapper(o))
}

/**
 * Returns the stream unchanged, and the tag is never read.
 */
fun <T> Observable<T>.debug(tag: String): Observable<T> {
  return this
}

fun ViewPager.pageChanges(): Observable<Pair<Int, Int>> {
  // (-1, -1) is the scan seed and is filtered out, so the first emitted pair carries -1 as the
  // previous selection.
  val initialSelection = -1 to -1

  // Each selection p turns (a, b) into (b, p), so selecting 0 and then 2 emits (-1, 0) and then
  // (0, 2).
  return RxViewPager.pageSelections(this)
      .scan(initialSelection, PageSelectionAccumulator)
      .filter(PageChangeFilter(initialSelection))
}

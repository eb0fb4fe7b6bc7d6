/*
 * Factory that hands out a new scheduling transformer on each call: debounce then main thread, io
 * then main thread, or io all the way.
 */
package com.daltavel.inkstone.util

import io.reactivex.ObservableTransformer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object RxSchedulers {
  private var executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

  fun <T> debounceToUi(time: Long): ObservableTransformer<T, T> {
    return DebounceToUiTransformer(time)
  }

  fun <T> newThreadToUi(): ObservableTransformer<T, T> {
    return IoToUiTransformer()
  }

  fun <T> ioToIo(): ObservableTransformer<T, T> {
    return IoToIoTransformer()
  }
}

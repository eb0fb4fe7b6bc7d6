/*
 * Adapts a Relay into an Rx Consumer that forwards each item to it.
 */
package com.daltavel.inkstone.util

import com.jakewharton.rxrelay2.Relay
import io.reactivex.functions.Consumer

internal class ConsumerWrapper<T>(val consumer: Relay<T>) : Consumer<T> {
  override fun accept(t: T) = consumer.accept(t)
}

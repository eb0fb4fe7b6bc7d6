/*
 * Drops empty Optionals and unwraps the rest, just like filterNull.
 */
package com.daltavel.inkstone.util

import io.reactivex.Observable

fun <T> Observable<Optional<T>>.value(): Observable<T> {
  return filter(NullValueFilter).map(OptionalUnwrapper())
}

/*
 * Maps any list of cell items to the same observable given at construction, ignoring the list's
 * contents.
 */
package com.daltavel.inkstone.component.cell

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ConstantObservableFunction<in T, out R>(
        private val observable: Observable<Int>
) : Function<List<CellItem>, Observable<Int>> {

    override fun apply(it: List<CellItem>): Observable<Int> = observable
}

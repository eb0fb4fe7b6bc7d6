/*
 * Maps an index to the view model at that position in viewModels, emitting it once, or completing
 * empty when the index is out of range.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.BaseViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ItemAtIndexMapper(private val viewModel: NodeRootViewModel) : Function<Int, Observable<BaseViewModel>> {
    override fun apply(index: Int): Observable<BaseViewModel> =
        viewModel.viewModels.getOrNull(index)?.let { Observable.just(it) } ?: Observable.empty()
}

/*
 * Maps each new cell list to the view model's diff between its current items and that list;
 * calculateDiff returns the list paired with the diff result.
 */
package com.daltavel.inkstone.component.articles

import android.support.v7.util.DiffUtil
import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class DiffMapper(private val viewModel: NodeContentViewModel) : Function<List<CellItem>, Observable<Pair<List<CellItem>, DiffUtil.DiffResult>>> {
    override fun apply(it: List<CellItem>): Observable<Pair<List<CellItem>, DiffUtil.DiffResult>> =
            viewModel.calculateDiff(viewModel.currentItems(), it)
}

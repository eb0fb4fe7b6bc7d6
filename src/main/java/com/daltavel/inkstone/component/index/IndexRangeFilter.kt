/*
 * Lets an index through only if it is inside pagedItems; for size 5, that is 0 to 4.
 */
package com.daltavel.inkstone.component.index

import io.reactivex.functions.Predicate

internal class IndexRangeFilter(val viewModel: IndexViewModel) : Predicate<Int> {

    override fun test(it: Int): Boolean = it >= 0 && it < viewModel.pagedItems.size
}

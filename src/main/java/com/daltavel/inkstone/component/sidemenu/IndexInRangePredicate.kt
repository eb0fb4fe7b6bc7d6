/*
 * Accepts an index only from 0 to one less than the issue count, so the -1 from a missed id lookup
 * is dropped.
 */
package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.model.IssueInfo
import io.reactivex.functions.Predicate

internal class IndexInRangePredicate(private val issues: List<IssueInfo>) : Predicate<Int> {

    private fun isIndexInRange(index: Int): Boolean {
        return index >= 0 && index < issues.size
    }

    override fun test(index: Int): Boolean {
        return isIndexInRange(index)
    }
}

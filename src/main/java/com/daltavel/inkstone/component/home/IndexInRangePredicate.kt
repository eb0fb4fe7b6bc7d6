/*
 * Filters pager indices so that only those inside the issue's page range pass.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.model.Issue
import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref

class IndexInRangePredicate(private val index: Int,
                            private val owner: IssueResultConsumer,
                            private val issue: Issue,
                            private val pageCount: Int,
                            private val articleIds: List<String>,
                            private val viewModels: List<BaseViewModel>,
                            private val p: Ref.IntRef): Predicate<Int> {

    /**
     * Accepts 0 through pageCount - 1: with pageCount 5, index 4 passes and 5 is dropped, and a
     * pageCount of 0 rejects every index.
     */
    override fun test(t: Int): Boolean = t in 0..(pageCount - 1)

}

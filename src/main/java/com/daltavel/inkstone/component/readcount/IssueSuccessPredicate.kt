/*
 * Filters issue load states so that only those in the Loaded state pass through a stream.
 */
package com.daltavel.inkstone.component.readcount

import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import io.reactivex.functions.Predicate

internal object IssueSuccessPredicate : Predicate<DataLoadState<Issue>> {

    override fun test(it: DataLoadState<Issue>): Boolean {
        return it is DataLoadState.Loaded
    }

}

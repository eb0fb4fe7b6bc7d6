/*
 * Ignores the emitted issue value and lets it pass only while the view model has no saved issue.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Predicate
import java.util.Date

internal class NodeRootIssueFilter(private val fragment: NodeRootFragment) : Predicate<Optional<out Pair<Date, Boolean>>> {
    override fun test(it: Optional<out Pair<Date, Boolean>>): Boolean = !fragment.viewModel.hasSavedIssue()
}

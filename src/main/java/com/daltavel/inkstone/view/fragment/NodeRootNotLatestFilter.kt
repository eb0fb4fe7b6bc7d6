/*
 * Passes each Boolean only while the view model has no saved issue.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class NodeRootNotLatestFilter(private val fragment: NodeRootFragment) : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = !fragment.viewModel.hasSavedIssue()
}

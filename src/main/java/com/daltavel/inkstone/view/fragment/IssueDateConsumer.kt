/*
 * Copies an optional issue date and latest-issue flag into the root fragment's toolbar, and logs
 * the stored values at debug level.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Consumer
import java.util.Date
import timber.log.Timber

internal class IssueDateConsumer(private val fragment: NodeRootFragment) : Consumer<Optional<out Pair<Date, Boolean>>> {
    override fun accept(t: Optional<out Pair<Date, Boolean>>) {
        if (t.isNullValue) {
            // An empty value clears only the date; isLatestIssue keeps its previous value.
            fragment.toolbar.issueDate = null
        } else {
            fragment.toolbar.issueDate = t.requireValue().first
            fragment.toolbar.isLatestIssue = t.requireValue().second
            Timber.d("Toolbar issue date: ${fragment.toolbar.issueDate}")
            Timber.d("Toolbar isLatestIssue: ${fragment.toolbar.isLatestIssue}")
        }
    }
}

/*
 * Returns true for any optional date exactly when the root fragment is currently added; the date's
 * contents are never inspected.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Predicate
import java.util.Date

internal class AddedDatePredicate(private val fragment: NodeRootFragment) : Predicate<Optional<Date>> {

    override fun test(it: Optional<Date>): Boolean {
        return fragment.isAdded
    }
}

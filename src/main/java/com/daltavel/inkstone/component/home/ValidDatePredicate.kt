/*
 * Passes or blocks optional dates only on whether the model has a saved issue; the date itself is
 * ignored.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Predicate
import java.util.Date

class ValidDatePredicate(private val model: NodeRootViewModel): Predicate<Optional<Date>> {

    override fun test(t: Optional<Date>): Boolean = model.hasSavedIssue

}

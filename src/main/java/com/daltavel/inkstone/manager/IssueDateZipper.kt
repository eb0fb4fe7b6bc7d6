/*
 * Pairs an issue list with an optional date, leaving both unchanged, so they travel as one value
 * through an Rx zip.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.BiFunction
import java.util.Date

internal object IssueDateZipper
    : BiFunction<List<IssueInfo>, Optional<Date>, Pair<List<IssueInfo>, Optional<Date>>> {

    override fun apply(t1: List<IssueInfo>, t2: Optional<Date>)
        = Pair(t1, t2)
}

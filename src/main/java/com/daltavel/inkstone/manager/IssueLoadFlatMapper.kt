/*
 * Turns an issue list and an optional date into a countdown stream for the first issue. With no
 * date it emits one countdown stamped with the clock's current time and a null target. Otherwise
 * it maps every clock tick into a countdown against that date.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.Optional
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Date

internal class IssueLoadFlatMapper(private val manager: ContentManager): Function<Pair<List<IssueInfo>, Optional<Date>>, Observable<IssueCountdown>> {

    override fun apply(
        pair: Pair<List<IssueInfo>, Optional<Date>>
    ): Observable<IssueCountdown> {
        val (list, dateOptional) = pair
        // Throws on an empty list, so the upstream filter must exclude empty lists.
        val issueInfo = list[0]

        // With no next issue date there is nothing to count down to, so emit one countdown with a
        // null target.
        if (dateOptional.isNullValue) {
            val now = Date(manager.timeSyncManager.currentTimestamp)
            return Observable.just(IssueCountdown(now, null, issueInfo))
        }

        return manager
            .timeSyncManager
            .tickObservable
            .filter(WhenAbsentPredicate(dateOptional))
            .map(IssueDateMapper(dateOptional, issueInfo))
    }
}

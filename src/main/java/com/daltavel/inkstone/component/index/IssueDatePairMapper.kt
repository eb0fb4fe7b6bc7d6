/*
 * Turns the latest issue info and archives into an optional pair of issue date and an is-latest
 * flag, which IssuePresenter exposes as issueDateDidChange. It always emits exactly one value. The
 * value is an empty Optional when either input or a field it needs is missing or blank. Otherwise
 * it is the issue's date paired with whether the issue's stid equals the stid of the first archive
 * entry.
 */
package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.model.ArchivesList
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.Optional
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Date

object IssueDatePairMapper : Function<Pair<Optional<IssueInfo>, Optional<ArchivesList>>, Observable<Optional<Pair<Date, Boolean>>>> {
    override fun apply(pair: Pair<Optional<IssueInfo>, Optional<ArchivesList>>): Observable<Optional<Pair<Date, Boolean>>> {
        val (infoOptional, archivesOptional) = pair
        if (infoOptional.value == null || archivesOptional.value == null) {
            return Observable.just(Optional(null))
        }

        val issueDate = infoOptional.requireValue().date
        val issueDateString = infoOptional.requireValue().stid
        // Only the first archive entry is compared; a null or empty issues list gives null here
        // and so an empty result.
        val archiveEdition = archivesOptional.requireValue().issues?.firstOrNull()?.stid

        if (issueDate == null || issueDateString.isNullOrBlank() || archiveEdition.isNullOrBlank()) {
            return Observable.just(Optional(null))
        }

        // Example: if both stids are equal the result is (date, true); if they differ it is (date,
        // false).
        return Observable.just(Optional(issueDate to (issueDateString == archiveEdition)))
    }
}

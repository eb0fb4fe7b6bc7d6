/*
 * Combiner for Observable.combineLatest in IssuePresenter: it pairs the latest issue info with the
 * latest archives, unchanged, so IssueDatePairMapper receives both together.
 */
package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.model.ArchivesList
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.BiFunction

object IssueArchivesZipper : BiFunction<Optional<IssueInfo>, Optional<ArchivesList>, Pair<Optional<IssueInfo>, Optional<ArchivesList>>> {
    override fun apply(t1: Optional<IssueInfo>, t2: Optional<ArchivesList>): Pair<Optional<IssueInfo>, Optional<ArchivesList>> =
        t1 to t2
}

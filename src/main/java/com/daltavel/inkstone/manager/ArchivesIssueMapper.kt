/*
 * Turns an optional archives result into its issue list, giving an empty list when either the
 * result or its issues are null.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.ArchivesList
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Function

internal object ArchivesIssueMapper
    : Function<Optional<ArchivesList>, List<IssueInfo>> {

    override fun apply(archivesResult: Optional<ArchivesList>): List<IssueInfo> {
        return archivesResult.value?.issues ?: emptyList()
    }
}

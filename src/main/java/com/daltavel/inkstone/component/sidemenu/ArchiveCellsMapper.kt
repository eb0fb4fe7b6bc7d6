package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.component.cell.ArticleCellFactory
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.model.ArchivesList
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.toMonthFormattedString
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import kotlin.jvm.internal.Ref
import com.daltavel.inkstone.util.bindTo

/**
 * Turns an archive list into side-menu cells. A month header is marked each time the month text
 * changes from that of the cell before.
 */
internal class ArchiveCellsMapper(private val viewModel: SideMenuViewModel2,
                         private val lastDateRef: Ref.ObjectRef<String?>,
                         private val issues: List<IssueInfo>) : Function<Optional<ArchivesList>, List<CellItem>?> {

    /**
     * An empty Optional or a null issue list gives null instead of an empty list. Archives whose id is
     * null are skipped.
     */
    override fun apply(archives: Optional<ArchivesList>): List<CellItem>? {
        return archives.value?.issues
                ?.filter { it.id != null }
                ?.map { archive ->

                    val monthText = archive.date?.let { date -> date.toMonthFormattedString() }

                    // lastDateRef persists between calls, so it compares against the last month
                    // seen. A null month always differs from the stored "", so such a cell always
                    // shows a header.
                    val showMonthHeader = lastDateRef.element != monthText
                    if (showMonthHeader) {
                        lastDateRef.element = monthText ?: ""
                    }

                    // This is true only for the archive whose id matches the last entry of
                    // issues.
                    val lastId = issues.lastOrNull()?.id

                    ArticleCellFactory.newSideMenuIssueCell(archive, showMonthHeader, lastId == archive.id).apply {
                        // The subscription goes into the cell's own disposeBag, so it ends when
                        // that cell is disposed.
                        issueClicked
                                .bindTo(viewModel.selectSubject)
                                .addTo(disposeBag)
                    }
                }
    }
}

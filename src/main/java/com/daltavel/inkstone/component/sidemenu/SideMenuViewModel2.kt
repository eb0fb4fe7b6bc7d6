/*
 * Builds the side menu's issue cells and selection streams from the content manager's archive
 * list. cellItems maps each archive emission to issue cells, and clicks on those cells feed
 * selectSubject, which is exposed as issueSelected. selectedIndex turns the shared current issue
 * into its position in the list. Both read the archive list once when accessed and fall back to an
 * empty stream if no list has arrived yet.
 */
package com.daltavel.inkstone.component.sidemenu

import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.filterNull
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class SideMenuViewModel2(override val isEnabled: Boolean = false) : SideMenuItemBase("", isEnabled), SideMenuModel {

    @Inject
    lateinit var contentManager: ContentManager

    internal val selectSubject   = PublishRelay.create<IssueInfo>()

    init {
        applicationComponent.inject(this)
    }

    override fun viewType(): Int = ItemTypes.headerType
    override val title: String = ""

    override val cellItems: Observable<List<CellItem>?>
        get() {
            // Each access creates a fresh reference, so month headers restart for every new
            // stream. Within one stream the reference persists across emissions, so a repeated
            // list whose first month equals the last month seen gets no header on its first cell.
            val lastDateRef = Ref.ObjectRef<String?>()
            lastDateRef.element = ""

            return archiveIssues?.let { issues ->
                contentManager.archivesRelay.map(ArchiveCellsMapper(this, lastDateRef, issues))

            } ?: Observable.empty()
        }

    override val issueSelected: Observable<IssueInfo> = selectSubject

    override val selectedIndex: Observable<Int>
        get() {
            // Positions are measured against the list captured when this getter runs. An issue
            // missing from that list maps to -1 and is filtered out, so subscribers receive only
            // valid positions.
            return archiveIssues?.let { issues ->
                contentManager.issueInfoRelay
                        .filterNull<IssueInfo>()
                        .map(SelectedIndexMapper(issues))
                        .filter(IndexInRangePredicate(issues))

            } ?: Observable.empty()
        }

    // Issues of the current archive list that have an id
    private val archiveIssues: List<IssueInfo>?
        get() {
            val archivesList = contentManager.archivesRelay.value?.value
            return archivesList?.issues?.filter { it.id != null }
        }

    override fun onRefresh() {
        toggleSubject.accept(this)
    }
}

package com.daltavel.inkstone.component.readcount

import com.daltavel.inkstone.component.cell.CellViewTypeIO
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.ReadState
import io.reactivex.Observable

/**
 * The read-count page as its two fragments see it: the read-count grid (readCountCellItems) and
 * the article index (articleIndexCellItems) of the issue named by presentingNids.
 */
interface ReadCountPageViewModelIO {
    var currPageIndex: Int
    var presentingNids: List<String>

    val reloadAdaptor: Observable<Unit>
    val dataLoad: Observable<DataLoadState<Issue>>
    val readStateMap: Observable<Map<String, ReadState>>
    val isArchive: Observable<Boolean>
    val issueInfo: Observable<IssueInfo>
    val articleDidClick: Observable<String>
    /**
     * (read, all) articles of the issue.
     */
    val updateReadCount: Observable<Pair<Int, Int>>

    fun clearCellItems()
    fun articleIndexCellItems(): List<CellViewTypeIO>
    fun readCountCellItems(): List<CellViewTypeIO>
    fun reloadData(presentingNids: List<String>)
    fun articleClick(articleRank: Int)
    fun openNode(articleRank: Int)
}

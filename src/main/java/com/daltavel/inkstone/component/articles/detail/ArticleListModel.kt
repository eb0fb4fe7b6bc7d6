package com.daltavel.inkstone.component.articles.detail

import android.content.Context
import android.support.v7.util.DiffUtil
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.model.IssueInfo
import io.reactivex.Observable
import java.util.Date

/**
 * The issue widget at the foot of an article: the issue's image and preview lists, loaded on
 * demand, with the clicks on its items.
 */
interface ArticleListModel : CellItem {
    var loaded: Boolean
    var selectedDate: Date?
    val dismissEvents: Observable<Unit>
    val itemClicks: PublishRelay<Int>
    val issueInfo: Observable<IssueInfo>
    val isArchive: Observable<Boolean>
    val diffResults: Observable<Pair<DiffUtil.DiffResult, DiffUtil.DiffResult>>
    val scrollIndexTo: Observable<Int>
    val cellStyle: ArticleWidgetCellStyle
    val id: Int
    fun getPreviewCellItems(): List<CellItem>
    fun getImageCellItems(): List<CellItem>
    fun dispose()
    fun load(forceReload: Boolean)
    fun openArticle(context: Context, groupIssueDate: String, articleId: String, index: Int)
    fun hashKey(): Int
}

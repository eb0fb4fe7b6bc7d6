package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.model.IssueInfo
import io.reactivex.Observable

/**
 * The side menu's section list: one group cell per section, at most one expanded.
 */
interface SideMenuViewModelIO : ViewModelIO, DisposableIO {
    val itemDidSelected: Observable<CellItem>
    val cellItemChange: Observable<SideMenuCellItemAction>
    val notificationDidChange: Observable<Boolean>
    val archiveIssueDidSelect: Observable<IssueInfo>
    fun resetNewsletter()
    fun toggleSection(index: Int, openOnly: Boolean)
}

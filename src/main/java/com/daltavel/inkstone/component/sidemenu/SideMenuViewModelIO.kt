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
    /**
     * The URLs of the social links tapped, for the fragment to open.
     */
    val snsLinkDidOpen: Observable<String>
    fun cellItems(): List<CellItem>
    fun resetNewsletter()
    fun toggleSection(index: Int, openOnly: Boolean)
    fun openSideMenu(isOpen: Boolean)
    fun sideMenuOpenState(): Observable<Boolean>
    /**
     * These three report the changes after which the side menu list is redrawn: a selected item,
     * a notification switch, a selected archive issue.
     */
    fun facebookIconClick(): Observable<CellItem>
    fun twitterIconClick(): Observable<Boolean>
    fun pageIndexChange(): Observable<IssueInfo>
    fun openSNSLink(url: String)
    fun recyclerViewDidShow()
}

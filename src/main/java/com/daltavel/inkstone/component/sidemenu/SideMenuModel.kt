/*
 * Adds three streams to a side menu entry: the built cells, the clicked issue and the selected
 * position.
 */
package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.model.IssueInfo
import io.reactivex.Observable

interface SideMenuModel : SideMenuItem {

    val selectedIndex : Observable<Int>
    val issueSelected : Observable<IssueInfo>
    val cellItems     : Observable<List<CellItem>?>

}

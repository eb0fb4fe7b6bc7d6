/*
 * Describes a refreshable side menu cell with a title and an enabled flag. It can announce itself
 * through toggleObservable.
 */
package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.CellRefreshListener
import io.reactivex.Observable

interface SideMenuItem : CellItem, CellRefreshListener, android.databinding.Observable {
    val isEnabled            : Boolean
    val title                : String
    val toggleObservable     : Observable<SideMenuItem>
}

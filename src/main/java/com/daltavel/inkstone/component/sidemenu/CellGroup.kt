/*
 * Describes a list cell that groups other cells. It exposes its position, its child cells, an
 * optional header position, whether it can expand, a click stream and an expansion state.
 */
package com.daltavel.inkstone.component.sidemenu

import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.CellRefreshListener
import io.reactivex.Observable

interface CellGroup : CellItem, CellRefreshListener, android.databinding.Observable {
    val isExpandable        : Boolean
    val index               : Int
    val cellItems           : List<CellItem>
    val headerPosition      : Int?
    val clickObservable     : Observable<CellGroup>
    val expandedState       : BehaviorRelay<Boolean>
}

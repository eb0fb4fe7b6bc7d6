/*
 * Implements a grouping cell that holds its child cells and reports itself on clickObservable when
 * it is refreshed. Its expansion state starts collapsed. Its id is its content hash, so the id
 * changes whenever the index, the header position or the children change.
 */
package com.daltavel.inkstone.component.sidemenu

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.ItemTypes
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Objects

class CellGroupItem(

        override val index                              : Int,
        override val cellItems                          : List<CellItem>,
        override val headerPosition                     : Int?,
        override val isExpandable                       : Boolean

) : BaseDisposableCell(), CellGroup {

    private val clickSubject                            = PublishRelay.create<CellGroup>()
    override val clickObservable                        : Observable<CellGroup> = clickSubject
    override val disposeBag                            = CompositeDisposable()
    override val expandedState                          = BehaviorRelay.createDefault<Boolean>(false)
    override fun viewType()                               : Int = ItemTypes.archiveTitleType

    /**
     * Refresh is the only path that emits on clickObservable. The relay keeps no past values, so
     * only current subscribers see the emission.
     */
    override fun onRefresh() {
        clickSubject.accept(this)
    }

    override fun itemId(): Int = contentHash()

    /**
     * Hashing cellItems uses the hashes of its elements, so a child with different contents gives
     * a different hash.
     */
    override fun contentHash(): Int {
        return Objects.hash(viewType(), stableId(), index, headerPosition, cellItems)
    }

}

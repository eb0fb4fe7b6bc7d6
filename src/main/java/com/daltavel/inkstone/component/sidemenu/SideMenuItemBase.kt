/*
 * Gives side menu entries a default label cell. onRefresh pushes the item itself into
 * toggleObservable. The item id is a hash of the view type, the stable id, the title and the
 * enabled flag.
 */
package com.daltavel.inkstone.component.sidemenu

import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import io.reactivex.Observable
import java.util.Objects

open class SideMenuItemBase(

        override val title: String = "",
        override val isEnabled: Boolean = false

) : BaseDisposableCell(), SideMenuItem {

    protected val toggleSubject = PublishRelay.create<SideMenuItem>()

    override val toggleObservable : Observable<SideMenuItem> = toggleSubject
    override fun viewType() : Int = ItemTypes.labelType

    override fun itemId(): Int = contentHash()

    /**
     * Calls the overridable viewType and title, so subclasses that override them get their own
     * hash.
     */
    override fun contentHash() : Int {
        return Objects.hash(viewType(), stableId(), title, isEnabled)
    }

    override fun onRefresh() {
        toggleSubject.accept(this)
    }

}

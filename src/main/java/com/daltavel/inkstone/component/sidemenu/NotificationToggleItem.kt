/*
 * Holds a notification switch with a fixed title. toggle flips its state and announces the new
 * value on toggleObservable2.
 */
package com.daltavel.inkstone.component.sidemenu

import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.cell.ItemTypes
import io.reactivex.Observable

class NotificationToggleItem(

        override val isEnabled     : Boolean,
        override var isOn          : Boolean

) : SideMenuItemBase("", isEnabled), NotificationToggle {

    private val toggleSubject2      = PublishRelay.create<Boolean>()

    override val toggleObservable2  : Observable<Boolean> = toggleSubject2
    override val title              : String = "Would you like to be notified when our next issue is ready?"
    override fun viewType()           : Int = ItemTypes.settingsType

    /**
     * The base content hash covers only title and isEnabled, so flipping isOn leaves itemId
     * unchanged.
     */
    override fun toggle() {
        isOn = !isOn
        toggleSubject2.accept(isOn)
    }

}

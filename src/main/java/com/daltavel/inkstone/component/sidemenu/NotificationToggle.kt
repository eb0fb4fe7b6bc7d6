/*
 * Describes a side menu entry with an on/off state that can be flipped and observed.
 */
package com.daltavel.inkstone.component.sidemenu

import io.reactivex.Observable

interface NotificationToggle : SideMenuItem {
    fun toggle()
    val toggleObservable2    : Observable<Boolean>
    val isOn                 : Boolean
}

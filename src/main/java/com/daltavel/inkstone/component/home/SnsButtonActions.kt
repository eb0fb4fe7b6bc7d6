/*
 * Contract for a list cell with social buttons: click handling by button id, visibility and
 * selection setters, and a stream of strings emitted on clicks.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.Observable

interface SnsButtonActions : CellItem {
    val snsButtonDidClick: Observable<String>
    fun isVisible(): Boolean
    fun onSnsButtonClicked(id: Int)
    fun setVisible(visible: Boolean)
    fun setSelected(selected: Boolean)
}

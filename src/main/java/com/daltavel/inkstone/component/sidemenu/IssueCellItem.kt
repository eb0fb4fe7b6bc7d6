/*
 * Declares what an issue row offers its view: formatted date and month texts, a span size, a
 * selection flag and stream, and a click action with its issue stream.
 */
package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.model.IssueInfo
import io.reactivex.Observable

interface IssueCellItem : CellItem, android.databinding.Observable {

    fun click()
    val issueClicked         : Observable<IssueInfo>
    val isSelected           : Boolean
    val spanSize             : Int
    val dateText             : String
    val monthText            : String
    val selectedObservable   : Observable<Boolean>
}

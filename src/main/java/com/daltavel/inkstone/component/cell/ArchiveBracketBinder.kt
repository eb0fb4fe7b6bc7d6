/*
 * Shows or hides the two brackets around an archive date cell on each Boolean it receives, while
 * keeping the month label shown for a selected item.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.component.sidemenu.IssueCellItem
import com.daltavel.inkstone.view.widget.BracketView
import io.reactivex.functions.Consumer

internal class ArchiveBracketBinder<in T>(private val leftBracket: BracketView,
                                          private val rightBracket: BracketView,
                                          private val monthTextView: TextView,
                                          private val item: CellItem) : Consumer<Boolean> {
    override fun accept(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        leftBracket.visibility = visibility
        rightBracket.visibility = visibility
        // isSelected is read at each emission, so visible=false on a selected item gives INVISIBLE
        // brackets and a VISIBLE month. The cast fails for any item that is not an IssueCellItem.
        monthTextView.visibility = if ((item as IssueCellItem).isSelected) View.VISIBLE else visibility
    }
}

/*
 * A contract for an editor opinion cell: editor name, picture, styled author label, accent color,
 * span sizes and layout flags. It also provides a stream of child-node presentation actions
 * emitted on selection.
 */
package com.daltavel.inkstone.component.articles.cell

import android.text.SpannableString
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.Observable

interface EditorOpinionCellItem : CellItem {
    fun getEditorName(): String?
    fun getProfilePic(): String?
    fun emitSelection()
    fun getSpanSize(): Int
    fun observeItems(): Observable<ChildNodePresentViewAction>
    fun buildAuthorLabel(): SpannableString?
    fun getAccentColor(): Int
    fun getTopSpanSize(): Int
    fun isCompact(): Boolean
    fun isEditorPick(): Boolean
}

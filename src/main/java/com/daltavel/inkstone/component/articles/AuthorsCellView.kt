/*
 * Contract that an author cell's view binds to. It covers flags and labels for what to show, an
 * expand toggle, a Boolean stream for the add button, the image URL, the name and the colour
 * style.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.Observable

interface AuthorsCellView : CellItem, ArticleCellCallback {
    val shouldShowExpand: Boolean
    val isExpanded: Boolean
    val hasTwitterLink: Boolean
    val hasEmailLink: Boolean
    val hasFacebookLink: Boolean
    val hasInstagramLink: Boolean
    val isSpecialAuthor: Boolean
    val authorRoleLabel: String
    val description: String?
    val isShowAddButton: Boolean
    fun showAddButtonObservable(): Observable<Boolean>
    fun toggleExpanded()
    fun imageUrl(): String
    fun name(): String?
    fun getStyle(): NodeAuthorsCellStyle
}

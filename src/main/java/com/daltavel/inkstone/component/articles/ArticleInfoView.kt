/*
 * Contract the article info cell binds against: read-only text and flags drawn from the article's
 * first author, date and categories, plus streams for share actions and for the add-button state.
 * Alongside the cell identity and refresh callbacks it inherits, it lets callers set an author
 * count label and toggle the add button.
 */
package com.daltavel.inkstone.component.articles

import android.text.SpannableString
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.CellRefreshListener
import io.reactivex.Observable

internal interface ArticleInfoView : CellItem, CellRefreshListener, ArticleCellCallback {
    val actionObservable: Observable<ShareItem>
    val addButtonObservable: Observable<Boolean>
    val hasAuthorImage: Boolean
    val hasAuthorLabel: Boolean
    val hasCategories: Boolean
    val hasEmailAddress: Boolean
    val hasFacebookUrl: Boolean
    val hasInstagramUrl: Boolean
    val hasTwitterUrl: Boolean
    val hasAuthorDetails: Boolean
    val hasMetaInfo: Boolean
    val isAuthorVisible: Boolean
    val isShowAddButton: Boolean
    val authorEmail: String?
    val authorSpannable: SpannableString
    val authorImageUrl: String
    val authorNames: String
    val formattedDate: String
    val authorSpannableString: SpannableString

    fun getMetaCellStyle(): NodeMetaCellStyle

    fun setCountLabel(count: Int)

    fun getAuthorName(): String?

    fun toggleAddButton()
}

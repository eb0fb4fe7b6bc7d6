/*
 * Describes an image card cell. Three relays carry view events: onImageView feeds getImageRelay,
 * onExpandClick feeds getExpandRelay, and onZoomClick feeds getZoomRelay. The other members answer
 * style, size-key, caption, description and layout questions for the bound view.
 */
package com.daltavel.inkstone.component.articles.cell

import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.cell.CellItem

interface ArticleCardModel : CellItem {
    fun getExpandRelay(): PublishRelay<Unit>
    fun getImageRelay(): PublishRelay<View>
    fun hasDescriptionText(): Boolean
    fun onImageView(view: View)
    fun onExpandClick(view: View)
    fun onZoomClick(view: View)

    fun buildStyle(): ImageNodeCellStyle
    fun getDescriptionText(): String
    fun getSizeKey(): String
    fun hasCaption(): Boolean
    fun isTopLevel(): Boolean
    fun getZoomRelay(): PublishRelay<Unit>
    fun getImageHeight(): Int
    fun shouldExpandImage(): Boolean
    fun getTag(): String
    fun isFullWidth(): Boolean
    fun getCaptionText(): String
}

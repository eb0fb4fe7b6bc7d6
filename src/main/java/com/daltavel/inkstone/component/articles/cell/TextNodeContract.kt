/*
 * Declares what a text cell exposes beyond the shared cell interfaces: the spannable text and its
 * style, keyword-based styling, annotations keyed by string, link items and optional callbacks.
 * TextNodeCell implements it.
 */
package com.daltavel.inkstone.component.articles.cell

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import com.daltavel.inkstone.component.annotation.TextAnnotation
import com.daltavel.inkstone.component.articles.DispatcherHolder
import com.daltavel.inkstone.component.articles.InteractionReceiver
import com.daltavel.inkstone.component.cell.CellActionCallback
import com.daltavel.inkstone.component.cell.CellViewTypeIO
import com.daltavel.inkstone.model.renderNode.LinkItem

interface TextNodeContract : CellViewTypeIO, CellActionCallback, TextLinkCellViewModelIO, DispatcherHolder, InteractionReceiver {
    val attributedText: SpannableStringBuilder
    fun buildStyle(): TextNodeCellStyle
    /**
     * The defaults let callers pass only the style tag, the keyword and the occurrence position;
     * index carries the annotation id used for mark styling.
     */
    fun addFontStyle(fontStyle: String,
                     keyword: String,
                     position: Int?,
                     isTranslationTab: Boolean = false,
                     isSelected: Boolean = false,
                     index: String? = null,
                     isUpdate: Boolean = false)

    val typeface: Typeface?
    val annotationMap: HashMap<String, TextAnnotation>
    val linkItems: MutableList<LinkItem>
    /**
     * Nullable hooks that holders may leave unset.
     */
    var unsubscribe: (() -> Unit)?
    var scrollToPosition: ((Float, Float) -> Unit)?
    val bullet: String
    fun notifySelectedAnnotation()
    fun matchesSpecialText() : Boolean
    fun hasNoStyleInfo() : Boolean
}

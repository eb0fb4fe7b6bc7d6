/*
 * Text cell for body paragraphs that picks its font by list state: list items get the regular face
 * and all other text the light face. A null styleName falls back to ContentIds.typeIdA before it
 * reaches TextNodeCell, so the parent always receives a style name.
 */
package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.model.ContentIds
import android.content.Context
import android.graphics.Typeface
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.config.HtmlTagNames
import com.daltavel.inkstone.model.renderNode.Body
import com.daltavel.inkstone.util.FontManager

class BodyTextNode(
    context: Context, body: Body, nodeId: String?, bulletText: String?, styleName: String?, parentArticle: ChildNodePresentViewAction?): TextNodeCell(
    context, body, nodeId, bulletText, styleName ?: ContentIds.typeIdA, parentArticle) {

    override val typeface: Typeface?
        get() {
            // No typeface is returned once contextRef no longer yields a context.
            val context = contextRef.get() ?: return null
            return if (liText == HtmlTagNames.liTag) {
                FontManager.getFontRegular(context)
            } else {
                FontManager.getFontLight(context)
            }
        }

    override fun viewType(): Int = ItemTypes.loadingType
}

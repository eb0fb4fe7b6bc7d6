/*
 * Supplies a ContentDecoration for an article body text cell by picking between two styles that
 * share the list-item bottom margin and the light font and differ only in text color. The choice
 * follows the cell's style value.
 */
package com.daltavel.inkstone.component.articles.detail

import android.content.Context
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.articles.cell.TextNodeCell
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.renderNode.Body
import com.daltavel.inkstone.util.FontManager
import com.daltavel.inkstone.util.getCompatColor

class ArticleBodyWidget(context: Context,
                        node: Body,
                        parentId: String?,
                        liText: String?,
                        bullet: String?,
                        action: ChildNodePresentViewAction?
) : TextNodeCell(context, node, parentId, liText, bullet, action), ContentDecorationProvider {
    /**
     * Returns null once the context held in contextRef is gone. Otherwise both styles are built on
     * each call and one of them is returned.
     */
    override fun get(): ContentDecoration? =
        contextRef.get()?.run {
            val defaultStyle = ContentDecoration(
                bottomMargin = resources.getDimensionPixelSize(R.dimen.li_text_margin_bottom),
                textColor = getCompatColor(R.color.base1_dark_color),
                typeFace = FontManager.getFontLight(this)
            )
            val whiteStyle = ContentDecoration(
                bottomMargin = resources.getDimensionPixelSize(R.dimen.li_text_margin_bottom),
                textColor = getCompatColor(R.color.base1),
                typeFace = FontManager.getFontLight(this)
            )
            when (style) {
                // The four ids typeIdC, typeIdE, typeIdD and typeIdN take the base1 text color.
                // Any other style, null included, gets base1_dark_color.
                ContentIds.typeIdC, ContentIds.typeIdE, ContentIds.typeIdD, ContentIds.typeIdN -> whiteStyle
                else -> defaultStyle
            }
        }
}

/*
 * A text cell that also supplies a ContentDecoration chosen by its inherited liText value. A null
 * text is replaced by ContentIds.typeIdA before it reaches TextNodeCell. get() rebuilds the
 * decoration with fresh resource and font lookups on each call.
 */
package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.model.ContentIds
import android.content.Context
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.config.HtmlTagNames
import com.daltavel.inkstone.model.renderNode.Body
import com.daltavel.inkstone.util.FontManager

class StyledTextNodeCell(
    context: Context,
    body: Body,
    nodeId: String?,
    contentType: String?,
    text: String?,
    childNodeAction: ChildNodePresentViewAction?,
) : TextNodeCell(context, body, nodeId, contentType, text ?: ContentIds.typeIdA, childNodeAction), ArticleCallback {

    override fun get(): ContentDecoration? {
        // Returns null once the inherited weak context has been collected.
        val context: Context = contextRef.get() ?: return null

        // Matching is exact string equality. aTag gets 20f bold text at 1.2 spacing; the subtitle
        // class gets 15f light italic at 1.5; liTag keeps 18f and 1.0 with a light font; anything
        // else gets 18f at 1.55. Bottom margins step down from 4x to 1x spacing in that order.
        return when (liText) {

            HtmlTagNames.aTag -> {
                ContentDecoration(
                    bottomMargin = context.resources.getDimensionPixelSize(R.dimen.itemVerticalSpacing4x),
                    textSize = 20f,
                    lineSpacingMultiplier = 1.2f,
                    typeFace = FontManager.getFontBold(context)
                )
            }

            HtmlTagNames.blockquoteSubTitleClass -> {
                ContentDecoration(
                    bottomMargin = context.resources.getDimensionPixelSize(R.dimen.itemVerticalSpacing3x),
                    textSize = 15f,
                    lineSpacingMultiplier = 1.5f,
                    typeFace = FontManager.getFontLightItalic(context)
                )
            }

            HtmlTagNames.liTag -> {
                ContentDecoration(
                    bottomMargin = context.resources.getDimensionPixelSize(R.dimen.itemVerticalSpacing2x),
                    typeFace = FontManager.getFontLight(context)
                )
            }

            else -> {
                ContentDecoration(
                    bottomMargin = context.resources.getDimensionPixelSize(R.dimen.itemVerticalSpacing),
                    lineSpacingMultiplier = 1.55f,
                    typeFace = FontManager.getFontLight(context)
                )
            }
        }
    }
}

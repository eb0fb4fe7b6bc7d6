/*
 * Span that TextViewBindings.linkify attaches over each matched link text. A tap is routed through
 * the host Context's openDeepLink with the item's url, and drawing changes only the paint's color
 * and underline, leaving size and typeface as the TextView set them.
 */
package com.daltavel.inkstone.binding

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.component.articles.cell.OpinionViewEvents
import com.daltavel.inkstone.model.renderNode.LinkItem
import com.daltavel.inkstone.util.openDeepLink

// Opens the item's link on click and draws the text in the view model's color without underline.
class LinkClickableSpan(
    private val item: LinkItem,
    private val text: SpannableString,
    private val viewModel: OpinionViewEvents,
    private val textView: TextView
) : ClickableSpan() {

    override fun onClick(view: View?) {
        // A null view, or one without a context, makes the click a no-op.
        view?.context?.let { context ->
            context.openDeepLink(item.url)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.run {
            // styleId is assigned directly as the paint's ARGB color, so it must hold a color
            // value, not a resource id.
            color = viewModel.styleId
            isUnderlineText = false
        }
    }
}

/*
 * A clickable span for annotated text in a TextNodeCell. On tap it rebuilds its annotation key
 * from its own offsets, looks the annotation up in the cell's map and dispatches it. It asks the
 * cell to scroll only when that annotation was not already selected. It also turns off the default
 * underline.
 */
package com.daltavel.inkstone.component.articles.cell

import android.text.TextPaint
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.component.articles.AnnotationLinkItem

internal class AnnotationClickSpan internal constructor(private val cell: TextNodeCell) :
    ClickableSpan() {

    override fun onClick(widget: View?) {
        val textView = widget as TextView
        val text = textView.text as Spanned
        val start = text.getSpanStart(this)
        val end = text.getSpanEnd(this)
        // The key is "start_end", so a span covering 10 to 25 gives "10_25". It must match the
        // keys used in annotationMap, or taps do nothing.
        val nodeId = start.toString() + "_" + end.toString()
        cell.annotationMap[nodeId]?.let { annotation ->
            val isCurrentlySelected = annotation.selected
            cell.dispatchInteraction(
                AnnotationLinkItem(
                    annotation,
                    nodeId
                )
            )
            if (!isCurrentlySelected) {
                cell.scrollToPosition?.invoke(textView.y, textView.height.toFloat())
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

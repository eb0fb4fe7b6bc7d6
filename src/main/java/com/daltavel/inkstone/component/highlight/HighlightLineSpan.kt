/*
 * Draws highlight backgrounds on each text line for every HighlightRectDrawer span that overlaps
 * that line. Each span's range is clipped to the line. The text before the span gives its x
 * offset, and the clipped text gives its width. The drawer then paints the rectangle.
 */
package com.daltavel.inkstone.component.highlight

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineBackgroundSpan
import android.widget.TextView

class HighlightLineSpan :LineBackgroundSpan{

    private var textView: TextView? = null

    fun setTextView(textView: TextView?){
        this.textView=textView
    }

    override fun drawBackground(canvas: Canvas?, paint: Paint?, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
                                text: CharSequence?, start: Int, end: Int, lineNumber: Int) {
        if (paint == null || canvas == null) return
        if (text !is Spanned) return

        val spans = text.getSpans(start, end, HighlightRectDrawer::class.java)
        for (span in spans) {
            val spanStart = Math.max(start, text.getSpanStart(span))
            val spanEnd = Math.min(end, text.getSpanEnd(span))

            val spanStartX = left + paint.measureText(text, start, spanStart)
            val highlightWidth = paint.measureText(text, spanStart, spanEnd).toInt()

            // With no TextView set, the line count is 0, so no line is treated as the last.
            val isLastLine = (lineNumber+1 == (textView?.lineCount ?: 0))
            span.drawHighlight(canvas, paint, spanStartX.toInt(), top, bottom, highlightWidth, isLastLine)

        }

    }
}

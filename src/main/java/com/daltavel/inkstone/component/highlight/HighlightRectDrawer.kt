/*
 * Draws one rectangle in its own color, then restores the paint's previous color.
 */
package com.daltavel.inkstone.component.highlight

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

class HighlightRectDrawer(private val color: Int) {
	fun drawHighlight(canvas: Canvas, paint: Paint, left: Int, top: Int, bottom: Int, width: Int, isLastLine: Boolean){
		// The top is always raised by 15. The bottom extends 15 below on the last line and sits 15
		// above otherwise.
		val rect= when (isLastLine) {
			true -> Rect(left, top - 15, width + left, bottom + 15)
			false -> Rect(left, top - 15, width + left, bottom - 15)
		}

		val oldColor = paint.color
		paint.color = color
		canvas.drawRect(rect, paint)
		paint.color = oldColor
	}
}

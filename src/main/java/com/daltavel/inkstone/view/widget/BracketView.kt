package com.daltavel.inkstone.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.NoOpAction
import com.daltavel.inkstone.util.WillSetDidSetProperty
import com.daltavel.inkstone.util.obtainStyledAttributes

/**
 * Draws a square bracket along one side of the view: direction 0 (left) opens to the right like
 * "[", direction 1 (right) closes like "]".
 */
class BracketView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    internal val defaultColor: Int = Color.BLACK
    internal val defaultDirection: Int = 0

    internal val paint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = resources.displayMetrics.density * 2
        color = defaultColor
    }

    var color: Int by WillSetDidSetProperty(NoOpAction, BracketViewColorUpdater(this), defaultColor)
    var direction: Int by WillSetDidSetProperty(NoOpAction, BracketViewInvalidator(this), defaultDirection)

    init {
        if (context != null && attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.BracketView, block = BracketViewAttrsApplier(this))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = paint.strokeWidth / 2
        val w = width.toFloat()
        val h = height.toFloat()
        // The spine runs along the side the bracket opens from; the two arms reach across the view.
        val spineX = if (direction == 1) w - half else half
        val armX = if (direction == 1) 0f else w
        canvas.drawLine(spineX, half, spineX, h - half, paint)
        canvas.drawLine(spineX, half, armX, half, paint)
        canvas.drawLine(spineX, h - half, armX, h - half, paint)
    }
}

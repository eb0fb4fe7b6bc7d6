/*
 * Draws a filled speech-bubble shape: a rectangle whose bottom edge carries a triangular tail near
 * the left or right side. Five observable properties hold the colour, stroke width, tail height,
 * tail distance from the side and tail side, and each reports changes to a listener built on this
 * view. The constructor sets up the shared paint and then applies styled attributes. On every draw
 * pass, onDraw rebuilds the outline through createPath, and when strokeWidth is positive it clips
 * out an inset copy so only a border band shows.
 */
package com.daltavel.inkstone.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.util.obtainStyledAttributes
import com.daltavel.inkstone.util.observableWithBiActions

class BubbleView : View {

    /**
     * Tail side: Left carries 0 and Right carries 1. fromValue maps any int other than 1,
     * including out-of-range values, to Left.
     */
    sealed class Direction(val value: Int) {

        object Left: Direction(0)
        object Right: Direction(1)

        object DefaultDirectionHolder {
            val defaultDirection: Int = Left.value
        }

        companion object {
            fun fromValue(value: Int): Direction {
                return when (value) {
                    Right.value   -> Right
                    else          -> Left
                }
            }
        }
    }

    internal val defaultFillColor: Int = Color.BLACK
    internal val defaultStrokeWidth: Float = 8f.dpToPx().toFloat()
    internal val defaultBottomOffset: Float = 50f.dpToPx().toFloat()
    internal val defaultStartOffset: Float = 40f.dpToPx().toFloat()
    private val defaultDirection = Direction.Left

    /**
     * Each property starts from its default and hands changes to a listener constructed with this
     * view. These initializers run before the constructor body, so the defaults exist before any
     * attribute is read.
     */
    var color: Int by observableWithBiActions(
            defaultFillColor,
            didSet = BubbleViewColorListener(this)
    )
    var strokeWidth: Float by observableWithBiActions(
            defaultStrokeWidth,
            didSet = BubbleViewStrokeListener(this)
    )
    var bottomOffset: Float by observableWithBiActions(
            defaultBottomOffset,
            didSet = BubbleViewSizeListener(this)
    )
    var startOffset: Float by observableWithBiActions(
            defaultStartOffset,
            didSet = BubbleViewFloatListener(this)
    )
    var startDirection: Direction by observableWithBiActions(
            defaultDirection,
            didSet = BubbleViewStateListener(this)
    )

    private val _paint: Paint = Paint()
    /**
     * Returns the same Paint object that onDraw uses, not a copy.
     */
    internal val paint: Paint get() = _paint

    constructor(context: Context?): this(context, null)
    constructor(context: Context?, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {

        // Without both a context and attributes, the constructor stops here: the paint keeps its
        // plain Paint() settings and no styled attributes are applied.
        if (context == null || attrs == null)
        {
            return
        }

        // Paint defaults are set before the attributes are read, so whatever the applier sets
        // afterwards is not overwritten by them.
        _paint.apply {
            style       = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = defaultStrokeWidth
            color       = defaultFillColor
        }

        context.obtainStyledAttributes(
            set            = attrs,
            attrs          = R.styleable.BubbleView,
            block          = BubbleViewAttrsApplier(this)
        )

        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {

        val width       = width.toFloat()
        val height      = height.toFloat()

        val state = startDirection == Direction.Left

        // Example: width 300, height 200, startOffset 40, bottomOffset 50 and Left give a body
        // from (0,0) to (300,150) and a tail through (90,150), (40,200) and (40,150).
        val path = createPath(width, height, startOffset, bottomOffset, state)

        // A stroke width of zero or less skips clipping, so the whole shape is filled.
        if (strokeWidth > 0) {
            // Inverse draw stroke without fill effect
            val cutEdges = createPath(width, height, startOffset, bottomOffset, state, true, strokeWidth)
            // clipOutPath exists from API 26; older versions get the same exclusion from clipPath
            // with Region.Op.DIFFERENCE.
            if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                canvas?.clipOutPath(cutEdges)
            }
            else {
                canvas?.clipPath(cutEdges, Region.Op.DIFFERENCE)
            }
        }

        canvas?.drawPath(path, _paint)
    }

    companion object {

        /**
         * Create a bubble view popup path.
         *
         * @param width width of the bubble view in pixels.
         * @param height height of the bubble view in pixels.
         * @param horizontalOffset horizontal distance of the tail from the side edge in pixels.
         * @param offset height of the tail below the bubble body in pixels.
         * @param topStart whether the tail sits at the start side of the bubble.
         * @param excludeStroke whether the path is inset by the stroke width.
         * @param strokeWidth stroke width in pixels, used when the path is inset.
         */
        fun createPath(width: Float, height: Float, horizontalOffset: Float, offset: Float, topStart: Boolean = true, excludeStroke: Boolean = false, strokeWidth: Float = 0f): Path {
            val path = Path()

            // The inset outline moves each vertex inward by strokeWidth and lifts the tail tip to
            // height minus 2.3 times strokeWidth. With stroke 8 and the example above, the body
            // bottom is at 142 and the tip at (48,181.6).
            if (excludeStroke) {
                path.moveTo(0f + strokeWidth,                   0f + strokeWidth)
                path.lineTo(width - strokeWidth,                0f + strokeWidth)
                path.lineTo(width - strokeWidth,                height - offset - strokeWidth)
                if (topStart) {
                    path.lineTo(offset + horizontalOffset - (strokeWidth * 0.3f),   height - offset - strokeWidth)
                    path.lineTo(horizontalOffset + strokeWidth,                     height - (strokeWidth * 2f) - (strokeWidth * 0.3f))
                    path.lineTo(horizontalOffset + strokeWidth,                     height - offset - strokeWidth)
                    path.lineTo(0f + strokeWidth,                                   height - offset - strokeWidth)
                }
                else {
                    path.lineTo( width - horizontalOffset - strokeWidth,            height - offset - strokeWidth)
                    path.lineTo( width - horizontalOffset - strokeWidth,            height - (strokeWidth * 2f) - (strokeWidth * 0.3f))
                    path.lineTo( width - offset - horizontalOffset + (strokeWidth * 0.3f),    height - offset - strokeWidth)
                    path.lineTo( 0f + strokeWidth,                                  height - offset - strokeWidth)
                }
            }
            else {
                path.moveTo(0f,         0f)
                path.lineTo(width,          0f)
                path.lineTo(width,          height - offset)
                // The outer outline runs clockwise from the top-left corner. The tail's vertical
                // side sits horizontalOffset from the chosen edge, and its base is offset wide.
                if (topStart) {
                    path.lineTo(offset + horizontalOffset,  height - offset)
                    path.lineTo(horizontalOffset,           height)
                    path.lineTo(horizontalOffset,           height - offset)
                    path.lineTo(0f,                         height - offset)
                }
                else {
                    // Mirror of the left tail: for width 300, the tail passes (260,150), (260,200)
                    // and (210,150) before the bottom edge returns to x 0.
                    path.lineTo( width - horizontalOffset,  height - offset)
                    path.lineTo( width - horizontalOffset,  height)
                    path.lineTo( width - offset - horizontalOffset,      height - offset)
                    path.lineTo( 0f,                        height - offset)
                }
            }

            path.close()

            return path
        }
    }
}

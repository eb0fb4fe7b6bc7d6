/*
 * A TextView that can reveal its text line by line, each line sliding in from the right and fading
 * in as its own spring moves from 0 to 1. playAnimation builds one spring and one paint per
 * laid-out line, in two lists that share an index, and sets the first spring going. While any
 * spring exists, onDraw renders the whole text off-screen and copies each line band to the real
 * canvas with a spring-based shift and alpha. stopAnimation tears all of this down, and it runs at
 * construction, on detach and at the start of each playAnimation.
 */
package com.daltavel.inkstone.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.widget.TextView
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringSystem
import com.daltavel.inkstone.config.SpringConfigs
import com.daltavel.inkstone.util.dpToPx

class LineAnimatedTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * Created on first use by the lazy initializer SpringSystemCreator; the init block touches it
     * at construction through stopAnimation.
     */
    private val _springSystem: SpringSystem by lazy(SpringSystemCreator)
    private val paints = ArrayList<Paint>()
    internal val springs = ArrayList<Spring>()
    /**
     * Posted callbacks held here are removed by stopAnimation, so none run after the animation is
     * stopped or the view is detached.
     */
    internal val handlerRunnablePairs = ArrayList<Pair<Handler, Runnable>>()
    /**
     * Called at most once: onDraw clears it right after invoking it, and stopAnimation drops it.
     */
    private var onAnimationEnd: (() -> Unit)? = null

    init {
        if (context != null) {
            stopAnimation(true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(false)
    }

    /**
     * With no springs the text draws normally, so an empty spring list means "not animating".
     */
    override fun onDraw(canvas: Canvas?) {
        if (springs.isEmpty()) {
            super.onDraw(canvas)
            return
        }
        // A zero-sized view draws nothing while animating, since no off-screen bitmap can be made
        // for it.
        if (width > 0 && height > 0) {
            val origin = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val originCanvas = Canvas(origin)
            super.onDraw(originCanvas)
            // Each text line slides in from the right and fades in following its own spring
            springs.forEachIndexed { i, spring ->
                val springValue = spring.currentValue
                val rect = Rect().apply {
                    layout.getLineBounds(i, this)
                }
                // At spring value 0 the line sits 15dp to the right, at 0.5 it sits 7.5dp to the
                // right, and at 1 it is in place.
                val offset = (15.dpToPx() * (1.0 - springValue)).toInt()
                val newRect = Rect(offset, rect.top, width + offset, rect.bottom)
                val paint = paints[i].apply {
                    // Alpha tracks the same value, for example 0.5 gives 127.
                    alpha = (springValue * 255).toInt()
                }
                canvas?.drawBitmap(origin, rect, newRect, paint)

                // Only the last line's spring reaching 1 ends the animation, so the end callback
                // fires on the first frame drawn after that.
                if (i == springs.size - 1 && springValue >= 1) {
                    onAnimationEnd?.invoke()
                    onAnimationEnd = null
                }
            }
        }
    }

    private fun createSpring(): Spring = _springSystem.createSpring().apply {
        springConfig = SpringConfigs.defaultConfig()
    }

    /**
     * Any running animation is cleared first, so calling this twice restarts from the beginning.
     * If lineCount is 0, no springs are made: the text draws plainly and onEnd is never invoked.
     */
    fun playAnimation(onEnd: (() -> Unit)? = null) {
        stopAnimation(false)
        onAnimationEnd = onEnd
        for (i in 0 until lineCount) {
            val spring = createSpring().apply {
                addListener(LineSpringListener(this@LineAnimatedTextView))
            }
            springs.add(spring)
            val paint = Paint().apply {
                isAntiAlias = true
            }
            paints.add(paint)
        }
        // Only the first line's spring gets a target here; the other springs keep their initial
        // end value in this method.
        springs.firstOrNull()?.endValue = 1.0
    }

    /**
     * Destroys every spring in the spring system, not only those in springs. The view is redrawn
     * only when withResetDisplay is true, so on detach the last frame is left as drawn.
     */
    fun stopAnimation(withResetDisplay: Boolean) {
        _springSystem.allSprings.forEach {
            it.destroy()
        }
        springs.clear()
        paints.clear()
        handlerRunnablePairs.forEach { it.first.removeCallbacks(it.second) }
        handlerRunnablePairs.clear()
        onAnimationEnd = null
        if (withResetDisplay) {
            invalidate()
        }
    }
}

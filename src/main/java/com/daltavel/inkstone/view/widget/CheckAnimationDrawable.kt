/*
 * Draws an animated confirmation mark: a ValueAnimator runs a value from 0 to 200, and each frame
 * calls invalidateSelf so that draw reads the current value and picks a phase. First a stroked
 * ring sweeps in from the top. Then a filled disc fades in and swells to 1.1 times the radius
 * while the two legs of a check grow out from their shared vertex. Finally the disc settles back
 * to its radius with the whole check drawn. All geometry is recomputed from the bounds on every
 * draw.
 */
package com.daltavel.inkstone.view.widget

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import com.daltavel.inkstone.util.DeviceUtils
import com.daltavel.inkstone.util.dpToPx

/**
 * color paints the ring and disc, checkColor paints the check strokes, and duration is the whole 0
 * to 200 run in milliseconds.
 */
class CheckAnimationDrawable(color: Int, checkColor: Int, duration: Long) : Drawable(), AnimatorUpdateListener {

    /**
     * Reused for every shape and reset before each one, so no contours carry over between phases
     * or frames.
     */
    private var path = Path()
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val checkPaint = Paint()
    /**
     * Phase boundaries in animated-value units: the ring sweeps over (0, 90], the disc fades in
     * over (90, 150] and settles over (150, 200].
     */
    private val arcEnd = 90f
    private val circleEnd = arcEnd + 60
    private val maxValue = 100f
    /**
     * Android angles run clockwise from three o'clock, so -90 starts the sweep at the top.
     */
    private val startAngle = -90f
    private val strokeWidth = 2.dpToPx().toFloat()

    private var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 2 * maxValue)

    init {
        strokePaint.isAntiAlias = true
        strokePaint.color = color
        strokePaint.strokeWidth = strokeWidth
        strokePaint.style = Paint.Style.STROKE

        fillPaint.isAntiAlias = true
        fillPaint.color = color
        fillPaint.strokeWidth = strokeWidth
        fillPaint.style = Paint.Style.FILL

        checkPaint.isAntiAlias = true
        checkPaint.color = checkColor
        checkPaint.strokeWidth = strokeWidth
        checkPaint.style = Paint.Style.STROKE

        // The interpolator eases time, so each phase's share of the duration differs from its
        // share of the 0 to 200 range.
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = duration
        animator.addUpdateListener(this)
    }

    fun start() {
        animator.start()
    }

    override fun draw(canvas: Canvas?) {
        // Cleared first because the field still holds the last frame's contours.
        path.reset()

        val checkConstraintRatio = 0.14f
        // Takes 86% of the width so the 1.1x swell fits: a 100px width gives diameter 86, radius
        // 43, and a peak radius of 47.3 within the 50px half-width.
        val arcDiameter = bounds.width() - bounds.width() * checkConstraintRatio
        val arcRadius = arcDiameter / 2
        val centerX = bounds.exactCenterX()
        val centerY = bounds.exactCenterY()
        // A value that is not a Float counts as 0, which draws nothing.
        val animatedValue = animator.animatedValue as? Float ?: 0f

        // Check mark key points, relative to the arc diameter
        val checkXLeftRatio = 0.31092307f
        val checkXCentreRatio = 0.43661538f
        val checkXRightRatio = 0.6938461f
        val checkYLeftRatio = 0.49499997f
        val checkYCentreRatio = 0.62153846f
        val checkYRightRatio = 0.35946155f

        // Calculate keypoint for the circle mask
        val leftCircleX = centerX - arcRadius
        val rightCircleX = centerX + arcRadius
        val leftCircleY = centerY - arcRadius
        val rightCircleY = centerY + arcRadius

        // Calculate keypoint for the check path
        val checkXLeftPos = leftCircleX + arcDiameter * checkXLeftRatio
        val checkXCentrePos = leftCircleX + arcDiameter * checkXCentreRatio
        val checkXRightPos = leftCircleX + arcDiameter * checkXRightRatio

        val checkYLeftPos = leftCircleY + arcDiameter * checkYLeftRatio
        val checkYCentrePos = leftCircleY + arcDiameter * checkYCentreRatio
        val checkYRightPos = leftCircleY + arcDiameter * checkYRightRatio

        if (animatedValue <= 0) {

        } else if (animatedValue <= arcEnd) {
            // At 45 the sweep is 180 degrees, a half ring running clockwise from the top.
            val arc = 0f + 360 * (animatedValue / arcEnd)

            // The float overload of arcTo needs API 21, so older devices use the RectF form;
            // forceMoveTo true starts a new contour.
            if (DeviceUtils.isLollipopOrLater()) {
                path.arcTo(leftCircleX, leftCircleY, rightCircleX, rightCircleY, startAngle, arc, true)
            } else {
                path.arcTo(RectF(leftCircleX, leftCircleY, rightCircleX, rightCircleY), startAngle, arc, true)
            }

            canvas?.drawPath(path, strokePaint)

        } else if (animatedValue <= circleEnd) {
            // Maps 90..150 to 0..1; at 120 this gives 0.5, a radius of 1.05 times arcRadius, and
            // fill alpha 127.
            val percentage = (animatedValue - arcEnd) / (circleEnd - arcEnd)
            val expandRatio = 0.1f
            val radius = arcRadius * (expandRatio * percentage + 1)

            path.addCircle(centerX, centerY, radius, Path.Direction.CW)
            fillPaint.alpha = (255 * percentage).toInt()
            canvas?.drawPath(path, fillPaint)
            canvas?.drawPath(path, strokePaint)

            // Reset so the check is drawn alone, without stroking the disc again in the check
            // colour.
            path.reset()
            // Both legs start at the vertex and reach a percentage of the way to their ends,
            // matching the full check at 1.
            path.moveTo(checkXCentrePos, checkYCentrePos)
            path.lineTo(checkXCentrePos + (checkXLeftPos - checkXCentrePos) * percentage, checkYCentrePos + (checkYLeftPos - checkYCentrePos) * percentage)
            path.moveTo(checkXCentrePos, checkYCentrePos)
            path.lineTo(checkXCentrePos + (checkXRightPos - checkXCentrePos) * percentage, checkYCentrePos + (checkYRightPos - checkYCentrePos) * percentage)
            canvas?.drawPath(path, checkPaint)

        } else if (animatedValue <= 2 * maxValue) {
            // Maps 150..200 to 0..1 so the radius shrinks from 1.1 to 1.0 times arcRadius; at 175
            // it is 1.05.
            val percentage = (animatedValue - circleEnd) / (2 * maxValue - circleEnd)
            val expandRatio = 0.1f
            val radius = arcRadius * (1.1f - percentage * expandRatio)

            path.addCircle(centerX, centerY, radius, Path.Direction.CW)
            // Restores full opacity, since the fade-in left alpha at its last frame's value.
            fillPaint.alpha = 255
            canvas?.drawPath(path, fillPaint)

            path.reset()
            path.moveTo(checkXLeftPos, checkYLeftPos)
            path.lineTo(checkXCentrePos, checkYCentrePos)
            path.lineTo(checkXRightPos, checkYRightPos)
            canvas?.drawPath(path, checkPaint)

        } else if (animatedValue > maxValue) {
            path.addCircle(centerX, centerY, arcRadius, Path.Direction.CW)
            canvas?.drawPath(path, fillPaint)

            path.reset()
            path.moveTo(checkXLeftPos, checkYLeftPos)
            path.lineTo(checkXCentrePos, checkYCentrePos)
            path.lineTo(checkXRightPos, checkYRightPos)
            canvas?.drawPath(path, checkPaint)
        }
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Redraws happen only while a host has registered itself as this drawable's callback.
     */
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        invalidateSelf()
    }
}

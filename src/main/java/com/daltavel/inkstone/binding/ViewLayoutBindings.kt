/*
 * Static binding adapters that edit a view's layout params: size, margins, gravity, constraint max
 * height and dimension ratio. Most use safe casts and skip views whose params have another type.
 * setConstraintBias, setAspectRatio and the Rounded margin setters require the exact params type
 * and throw ClassCastException otherwise. In-place edits are followed by requestLayout; setWidth
 * and the Rounded setters reassign layoutParams instead, which requests layout by itself.
 */
package com.daltavel.inkstone.binding

import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.daltavel.inkstone.config.DimensionRatioConfig

object ViewLayoutBindings {

    /**
     * The bound value is written into matchConstraintMaxHeight, a pixel cap used when height is
     * match-constraint.
     */
    @JvmStatic
    fun setConstraintBias(view: View, bias: Int) {
        (view.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight = bias
        // Editing params in place does not relayout by itself, hence this call here and in the
        // other in-place setters.
        view.requestLayout()
    }

    @JvmStatic
    fun setGravity(view: View, gravity: Int) {
        (view.layoutParams as? FrameLayout.LayoutParams)?.gravity = gravity
        view.requestLayout()
    }

    @JvmStatic
    fun setHeight(view: View, height: Int) {
        // The noDimensionRatioValue sentinel becomes -2, ViewGroup.LayoutParams.WRAP_CONTENT; any
        // other value is taken as pixels.
        view.layoutParams.height = if (height == DimensionRatioConfig.noDimensionRatioValue) -2 else height
        view.requestLayout()
    }

    @JvmStatic
    fun setWidth(view: View, width: Float) {
        // toInt truncates, e.g. 12.7 becomes 12.
        view.layoutParams = view.layoutParams.apply { this.width = width.toInt() }
    }

    @JvmStatic
    fun setRightMargin(view: View, rightMargin: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = rightMargin
        view.requestLayout()
    }

    @JvmStatic
    fun setRightMarginRounded(view: View, rightMargin: Float) {
        // Math.round rounds half up, e.g. 12.5 gives 13 where setRightMargin(Float) gives 12; the
        // other three margins are kept.
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply { setMargins(leftMargin, topMargin, Math.round(rightMargin), bottomMargin) }
    }

    @JvmStatic
    fun setRightMargin(view: View, rightMargin: Float) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = rightMargin.toInt()
        view.requestLayout()
    }

    @JvmStatic
    fun setLeftMargin(view: View, leftMargin: Float) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = leftMargin.toInt()
        view.requestLayout()
    }

    @JvmStatic
    fun setLeftMargin(view: View, leftMargin: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = leftMargin
        view.requestLayout()
    }

    @JvmStatic
    fun setLeftMarginRounded(view: View, leftMargin: Float) {
        // Rounds like setRightMarginRounded and keeps the other three margins.
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply { setMargins(Math.round(leftMargin), topMargin, rightMargin, bottomMargin) }
    }

    @JvmStatic
    fun setAspectRatio(view: View, ratio: String) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Copies the parent's current width; before the parent is first laid out (width 0) the view spans it.
            width = (view.parent as ConstraintLayout).width.takeIf { it > 0 } ?: ConstraintLayout.LayoutParams.MATCH_PARENT
            // The noDimensionRatioKey sentinel clears the ratio; any other string, e.g. "16:9", is
            // passed on unparsed.
            dimensionRatio = if (ratio == DimensionRatioConfig.noDimensionRatioKey) null else ratio
        }
        view.requestLayout()
    }

    @JvmStatic
    fun setBottomMargin(view: View, bottomMargin: Float) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = bottomMargin.toInt()
        view.requestLayout()
    }
}

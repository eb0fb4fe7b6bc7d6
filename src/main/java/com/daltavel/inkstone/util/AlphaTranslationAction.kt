package com.daltavel.inkstone.util

import android.view.View

/**
 * Progress 0.5 gives alpha 0.5 and half the 15.dpToPx() shift. A null view is ignored.
 */
internal object AlphaTranslationAction : (View?, Double) -> Unit {
    private fun applyProgress(view: View?, progress: Double) {
        view?.let {
            val targetAlpha = 1F.toDouble()
            it.alpha = (targetAlpha * progress).toFloat()
        }
        view?.let {
            val targetOffset = 15.dpToPx().toDouble()
            it.translationX = (targetOffset * (1 - progress)).toFloat()
        }
    }

    override fun invoke(view: View?, progress: Double) {
        applyProgress(view, progress)
    }
}

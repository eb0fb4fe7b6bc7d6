package com.daltavel.inkstone.util

import android.view.View

/**
 * Progress 0.5 gives alpha 0.5 and half the dpToPxInt(15) shift. A null view is ignored.
 */
internal object AlphaTranslationAction : (View?, Double) -> Unit {
    private fun applyProgress(view: View?, progress: Double) {
        view?.let {
            val targetAlpha = 1F.toDouble()
            it.alpha = (targetAlpha * progress).toFloat()
        }
        view?.let {
            val targetOffset = dpToPxInt(15).toDouble()
            it.translationX = (targetOffset * (1 - progress)).toFloat()
        }
    }

    override fun invoke(view: View?, progress: Double) {
        applyProgress(view, progress)
    }
}

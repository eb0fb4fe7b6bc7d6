/*
 * Keeps the toolbar's scale spring targeting the toolbar's current animScale value whenever it is
 * invoked.
 */
package com.daltavel.inkstone.view.widget

internal class ToolbarScaleSync(private val toolbar: InkstoneToolbar) : () -> Unit {
    override fun invoke() {
        syncSpringEndValue()
    }

    fun syncSpringEndValue() {
        // The comparison is done in Float, so an end value that differs only by Double precision
        // is left alone and the spring is not retargeted.
        if (toolbar.animScaleSpring.endValue.toFloat() != toolbar.animScale) {
            toolbar.animScaleSpring.endValue = toolbar.animScale.toDouble()
        }
    }

}

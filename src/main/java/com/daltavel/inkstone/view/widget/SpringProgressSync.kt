/*
 * Sets the bar's spring end value to its current _animateProgress, skipping the write when the two
 * already match.
 */
package com.daltavel.inkstone.view.widget

class SpringProgressSync (private val bottomBar: EditorOpinionBottomBar) : () -> Unit {
    override fun invoke() {
        syncProgressToSpring()
    }

    private fun syncProgressToSpring() {
        if (bottomBar._spring.endValue.toFloat() != bottomBar._animateProgress) {
            bottomBar._spring.endValue = bottomBar._animateProgress.toDouble()
        }
    }
}

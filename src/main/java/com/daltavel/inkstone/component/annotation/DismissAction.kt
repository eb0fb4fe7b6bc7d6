/*
 * Clears the panel's selected annotation, then runs the optional completion callback; invoking the
 * object and calling runHide do the same.
 */
package com.daltavel.inkstone.component.annotation

internal class DismissAction(
        private val panel: AnnotationBehavior,
        private val onDone: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        runHide()
    }

    internal fun runHide() {
        panel.selectedAnnotation = null
        onDone?.invoke()
    }
}

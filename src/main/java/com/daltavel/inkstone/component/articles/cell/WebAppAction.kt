/*
 * Defines the actions a web page can send to the app; the only one here is Escape, which carries
 * one of four directions and an offset.
 */
package com.daltavel.inkstone.component.articles.cell

sealed class WebAppAction {
    data class Escape(val direction: EscapeDirection, val offsetDistance: Int) : WebAppAction()

    sealed class EscapeDirection {
        object Top : EscapeDirection()
        object Bottom : EscapeDirection()
        object Left : EscapeDirection()
        object Right : EscapeDirection()

        companion object {
            /**
             * Matching is exact and case-sensitive; "Top" or any other string returns null.
             */
            fun fromValue(value: String): EscapeDirection? = when(value) {
                "top" -> EscapeDirection.Top
                "bottom" -> EscapeDirection.Bottom
                "left" -> EscapeDirection.Left
                "right" -> EscapeDirection.Right
                else -> null
            }
        }
    }
}

/*
 * Holds either one editor opinion or a left and right pair, so any `when` over it must handle both
 * cases.
 */
package com.daltavel.inkstone.view.widget

sealed class OpinionContent {
    data class Single(val content: EditorOpinionData) : OpinionContent()
    data class Multiple(val leftContent: EditorOpinionData,
                        val rightContent: EditorOpinionData) : OpinionContent()
}

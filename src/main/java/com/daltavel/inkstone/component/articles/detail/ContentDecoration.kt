package com.daltavel.inkstone.component.articles.detail

import android.graphics.Typeface

/**
 * Decoration for content
 */
data class ContentDecoration(
        /** Bottom margin */
        val bottomMargin: Int = 0,
        /** Text size */
        val textSize: Float = 17f,
        /** Text color */
        val textColor: Int = 0,
        /** Letter spacing */
        val lettingSpacing: Float = 0.0133f,
        /** Line spacing */
        val lineSpacing: Float = 10f,
        /** Type face */
        val typeFace: Typeface
)

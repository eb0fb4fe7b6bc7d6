/*
 * The two header divider styles, each mapped to its own view type.
 */
package com.daltavel.inkstone.component.articles.cell

enum class DividerStyle {
    BORDER,
    LINE
}

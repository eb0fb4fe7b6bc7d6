/*
 * Colors for a node header cell, both defaulting to 0 when not given.
 */
package com.daltavel.inkstone.component.articles

data class NodeHeaderCellStyle(
        val overlayColor: Int = 0,
        val textColor: Int = 0
)

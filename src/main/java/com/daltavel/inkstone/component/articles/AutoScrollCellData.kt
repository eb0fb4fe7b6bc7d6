/*
 * An Interaction carrying one cell's adapter position, y offset and height.
 */
package com.daltavel.inkstone.component.articles

class AutoScrollCellData(val layoutData: AutoScrollCellData.LayoutData) : Interaction() {
    data class LayoutData(val adapterPosition: Int, val y: Float, val height: Float)
}

package com.daltavel.inkstone.component.cell

/**
 * A cell as an adapter sees it: its view type is the ItemTypes.itemFactories key whose renderer
 * builds its row.
 */
interface CellViewTypeIO {
    fun viewType(): Int
}

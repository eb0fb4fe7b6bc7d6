/*
 * Contract for items that can be set active or highlighted, or have their selection cleared.
 */
package com.daltavel.inkstone.adapter

interface Activatable {
    fun setActive(active: Boolean)
    fun clearSelection()
    fun setHighlighted(highlighted: Boolean)
}

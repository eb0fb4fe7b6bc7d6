package com.daltavel.inkstone.component.articles.detail

import com.daltavel.inkstone.component.cell.CellItem

@Suppress("unused")
class WidgetGroup(private val title: String?,
                  // TODO: Check what is the `key`
                  val key: String?) {
    /**
     * Starts empty. Callers fill it after construction.
     */
    val widgets: MutableList<CellItem> = mutableListOf()
}

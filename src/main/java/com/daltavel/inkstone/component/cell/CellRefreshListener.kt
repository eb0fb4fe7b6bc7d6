/*
 * Callback interface with a single onRefresh hook that takes no arguments.
 */
package com.daltavel.inkstone.component.cell

interface CellRefreshListener {

    fun onRefresh()
}

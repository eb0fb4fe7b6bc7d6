/*
 * Receives each emitted list of cell items and shows it in the side-menu archive list through an
 * adapter bound to the listener.
 */
package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.adapter.CellListAdapter
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.view.recyclerview.SideMenuArchiveRecyclerView
import io.reactivex.functions.Consumer

internal class ArchiveListConsumer<in T>(
        private val listener: ViewModelIO?,
        private val recyclerView: SideMenuArchiveRecyclerView
) : Consumer<List<CellItem>> {

    override fun accept(list: List<CellItem>) {
        // A new adapter is built for every emission rather than updating the current one's data.
        val adapter = CellListAdapter(list, listener)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }
}

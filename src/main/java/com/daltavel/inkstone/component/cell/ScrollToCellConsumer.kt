/*
 * Reacts to a newsletter cell's open/close signal: it forwards the state to the item's relay,
 * scrolls the list when opened and then validates the email field.
 */
package com.daltavel.inkstone.component.cell

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView
import com.daltavel.inkstone.util.deviceHeight
import io.reactivex.functions.Consumer

internal class ScrollToCellConsumer(private val host: NewsletterCellBinder,
                                    private val itemIO: CellItem,
                                    private val cellView: View,
                                    private val holder: BindingViewHolder<*>,
                                    private val callback: EditTextValidator) : Consumer<Boolean> {
    override fun accept(isOpen: Boolean) {
        (itemIO as InlineNewsletterNodeView).booleanRelay.accept(isOpen)
        if (isOpen) {
            val deviceHeight: Double = host.deviceHeight().toDouble()
            val cellHeight: Double = cellView.height.toDouble()
            // Places the cell so its bottom sits at mid-screen: a 2000px device and a 400px cell
            // give an offset of 1000 - 400 = 600px from the list's top; a cell taller than half
            // the screen gives a negative offset.
            val extraMargin = deviceHeight * 0.5 - cellHeight
            val parent = cellView.parent
            // The scroll happens only when the cell's direct parent is a RecyclerView with a
            // LinearLayoutManager.
            if (parent is RecyclerView) {
                val layoutManager = parent.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(holder.adapterPosition, extraMargin.toInt())
                }
            }
        }
        // Validation runs on both opening and closing.
        callback.validateEmail()
    }
}

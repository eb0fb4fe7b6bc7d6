/*
 * Rebuilds the tabbed cell's description container with the section at each emitted index,
 * treating the item as a TranslationWidgetContract.
 */
package com.daltavel.inkstone.component.cell

import android.widget.LinearLayout
import com.daltavel.inkstone.component.articles.detail.TranslationWidgetContract

internal class TabContentConsumer(private val tabCell: TabbedCell,
                                  private val item: CellItem,
                                  private val descriptionContainer: LinearLayout) : io.reactivex.functions.Consumer<Int> {
    override fun accept(integer: Int) {
        tabCell.populateTabContent(integer, item as TranslationWidgetContract, descriptionContainer)
    }

}

/*
 * For each emitted index, asks the owning TabbedCell to fill descriptionContainer with that tab's
 * content; the item must be a TranslationWidgetContract, or the cast throws.
 */
package com.daltavel.inkstone.component.cell

import android.widget.LinearLayout
import com.daltavel.inkstone.component.articles.detail.TranslationWidgetContract
import io.reactivex.functions.Consumer

internal class DescriptionLayoutUpdater(private val owner: TabbedCell,
                                        private val item: CellItem,
                                        private val descriptionContainer: LinearLayout) : Consumer<Int> {
    override fun accept(it: Int) {
        owner.populateTabContent(it, item as TranslationWidgetContract, descriptionContainer)
    }
}

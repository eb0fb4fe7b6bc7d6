package com.daltavel.inkstone.component.articles.detail

import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.articles.cell.GenericCellItem

interface TranslationWidgetContract : GenericCellItem<TranslationWidgetCellStyle>, DisposableIO {
    /** Sections to display */
    val sections: List<WidgetGroup>
    /** Whether the widget is shown without side margins */
    val isCompact: Boolean
    /** Screen width */
    val screenWidth: Int
    /**
     * Emits once per refresh() call. Late subscribers miss earlier events.
     */
    val actionRelay: PublishRelay<Unit>
    fun refresh()
}

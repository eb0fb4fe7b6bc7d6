package com.daltavel.inkstone.component.articles.detail

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.CellRefreshListener
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ReadState

/**
 * The update functions change state and notify observers. Plain property reads have no side
 * effects.
 */
interface ArticleCellView : CellItem, CellRefreshListener {

    val displayTitle: String
    val caption: String?
    val indexLabel: String
    val sectionName: String?
    val imageUrl: String
    val imageThumbUrl: String
    val isRead: Boolean
    val isCellExpanded: Boolean
    val isCellHighlighted: Boolean
    val isCellSelected: Boolean
    val article: Article
    /**
     * Depends on the cell's style type and on its context still being available.
     */
    val widgetStyle: ArticleWidgetListCellStyle

    /**
     * Read state of the article; setting it notifies observers
     */
    var readState: ReadState

    /**
     * Sets the expanded state and notifies observers
     */
    fun updateExpanded(expanded: Boolean)

    /**
     * Sets the highlighted state and notifies observers
     */
    fun updateHighlight(highlight: Boolean)

    /**
     * Sets the selected state and notifies observers
     */
    fun updateSelection(selected: Boolean)

    /**
     * Callback invoked on refresh
     */
    var listener: ((ArticleCellView) -> Unit)?
}

package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.component.readcount.ReadCountCellItem
import com.daltavel.inkstone.model.ReadState
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Handles a click from an article cell: it logs the title and, if the item has an article id,
 * opens the node at the index given when it was created.
 */
internal class ReadCountClickConsumer(val index: Int, val owner: IssueConsumer, val readCountMap:Map<String, ReadState>) : Consumer<ReadCountCellItem> {
    override fun accept(item: ReadCountCellItem) {
        Timber.d("clicked: ${item.article.title}")
        item.articleId?.let {
            owner.viewModel.openNode(index)
        }
    }
}

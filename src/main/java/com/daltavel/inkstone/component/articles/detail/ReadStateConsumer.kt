/*
 * Applies a new read-state map in place to the image and preview cell items, then publishes
 * findReadArticleIndexOf for that map on the scroll-index relay.
 */
package com.daltavel.inkstone.component.articles.detail

import com.daltavel.inkstone.model.ReadState
import io.reactivex.functions.Consumer

class ReadStateConsumer(
        private val presenter: ArticleWidget
) : Consumer<Map<String, ReadState>> {
        override fun accept(map: Map<String, ReadState>) {
                val applier = ReadStateApplier(map)
                applier(presenter.imageCellItemStore.currentItems())
                applier(presenter.getPreviewCellItemStore().currentItems())
                presenter.getScrollIndexRelay().accept(presenter.findReadArticleIndexOf(map))
        }
}

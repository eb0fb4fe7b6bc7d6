/*
 * Takes each map of changed nodes keyed by id and gives any Article in it to the cells with that
 * article id, in both the list-cell and image-cell stores.
 */
package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.Node
import io.reactivex.functions.Consumer

internal class ContentUpdateConsumer(val owner: IssueConsumer) : Consumer<Map<String, Node>> {
    override fun accept(updateList: Map<String, Node>) {
        // toMutableList makes a new list, so the addAll below leaves the list store itself
        // unchanged.
        owner.viewModel._cellItemsStore.cellItems.toMutableList().also {
            it.addAll(owner.viewModel._imageCellItemsStore.cellItems)
        }.filterIsInstance<ArticleItemIO>().forEach { cell ->
            (updateList[cell.articleId] as? Article)?.let {
                cell.updateArticle(it)
            }
        }
    }
}

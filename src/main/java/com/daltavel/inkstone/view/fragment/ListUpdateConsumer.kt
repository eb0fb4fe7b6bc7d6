/*
 * Tells the host its list updated whenever an item-and-position pair arrives; the pair's contents
 * are ignored.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ArticleItem
import io.reactivex.functions.Consumer

internal class ListUpdateConsumer(private val host: IndexFragment): Consumer<Pair<ArticleItem, Int>> {
    override fun accept(it: Pair<ArticleItem, Int>) {
        host.onListUpdated()
    }
}

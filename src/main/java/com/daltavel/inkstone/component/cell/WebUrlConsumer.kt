/*
 * Loads the given URL with the item's referer into a web view on each Unit event.
 */
package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.component.articles.cell.ArticleItem
import com.daltavel.inkstone.view.widget.InkstoneWebView
import io.reactivex.functions.Consumer

internal class WebUrlConsumer(private val webView: InkstoneWebView,
                              private val url: String,
                              private val itemIO: CellItem) : Consumer<Unit> {
    override fun accept(t: Unit?) {
        // Any load still in progress is stopped first; the cast throws if the item is not an
        // ArticleItem.
        webView.stopLoading()
        webView.loadUrlWithReferer(url, (itemIO as ArticleItem).referer)
    }
}

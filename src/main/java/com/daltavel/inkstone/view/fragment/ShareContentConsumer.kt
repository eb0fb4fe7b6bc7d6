/*
 * Passes each article item to ArticleSharer with the content fragment's context, which is null
 * once the fragment is detached.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ArticleItem
import com.daltavel.inkstone.util.ArticleSharer

internal class ShareContentConsumer(private val fragment: NodeContentFragment) : io.reactivex.functions.Consumer<ArticleItem> {

    override fun accept(shareContent: ArticleItem) {
        ArticleSharer.share(fragment.context, shareContent)
    }
}

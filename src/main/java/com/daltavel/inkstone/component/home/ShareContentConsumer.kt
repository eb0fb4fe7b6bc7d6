/*
 * Shares an article item through ArticleSharer, using the context of the owning consumer's model.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.articles.ArticleItem
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.util.ArticleSharer
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class ShareContentConsumer(private val index: Int,
                           private val owner: IssueResultConsumer,
                           private val issue: Issue,
                           private val pageCount: Int,
                           private val articleIds: List<String>,
                           private val viewModels: List<BaseViewModel>,
                           private val p: Ref.IntRef): Consumer<ArticleItem> {

    override fun accept(shareContent: ArticleItem) {
        // Without a context the share is dropped with no error.
        val context = owner.model.context ?: return
        ArticleSharer.share(context, shareContent)
    }

}

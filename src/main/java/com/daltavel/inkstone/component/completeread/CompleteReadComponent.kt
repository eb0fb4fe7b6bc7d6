/*
 * Declares what a complete-read screen exposes to its view: Rx observables for inputs such as
 * clicks and for outputs such as countdown state, articles and router events, along with lifecycle
 * methods and nullable completion text and bonus content. It extends ViewModelIO and DisposableIO,
 * so implementers take on those contracts too. Because the completion properties are nullable, a
 * view must handle missing completion data.
 */
package com.daltavel.inkstone.component.completeread

import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.ArticleItem
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.VideoSet
import io.reactivex.Observable

interface CompleteReadComponent : ViewModelIO, DisposableIO {
    val issueInfoStream: Observable<IssueInfo>
    val videoSets: Observable<VideoSet>
    val retryClicks: Observable<Unit>
    val state: Observable<IssueCountdown>

    fun refresh()
    fun resume()
    fun show()
    fun hide()

    val completionTitle: String?
    val completionMessage: String?
    val content: BonusArticleContent?

    val closeClicks: Observable<Unit>
    val articlesStream: Observable<ArticleItem>
    val articleStream: Observable<Article>
    val events: Observable<RouterAction>
    fun close()
}

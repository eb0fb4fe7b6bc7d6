package com.daltavel.inkstone.component.completeread

import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.articles.ArticleItem
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.VideoSet
import com.daltavel.inkstone.util.accept
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * The bonus dialog: the issue's completion texts and bonus article, read once by the model. show()
 * opens the bonus (its video, or the article through an OpenArticlesDetail event), close() and
 * hide() ask the dialog to close, refresh() retries.
 */
class CompleteReadViewModel(private val model: CompleteReadModel) : CompleteReadComponent {

    override val disposeBag: CompositeDisposable get() = model.disposeBag

    private val eventRelay: PublishRelay<RouterAction> = PublishRelay.create()
    private val videoRelay: PublishRelay<VideoSet> = PublishRelay.create()
    private val retryRelay: PublishRelay<Unit> = PublishRelay.create()
    private val closeRelay: PublishRelay<Unit> = PublishRelay.create()

    override val completionTitle: String? get() = model.completionTitle
    override val completionMessage: String? get() = model.completionMessage
    override val content: BonusArticleContent? = BonusArticleContent.create(model.article)

    override val state: Observable<IssueCountdown> = model.state
    override val issueInfoStream: Observable<IssueInfo> =
            model.issueInfoState.filter(IssueInfoLoadedFilter).map(LoadedStateCast).map(IssueInfoExtractor)
    override val events: Observable<RouterAction> = eventRelay
    @Suppress("UNCHECKED_CAST")
    override val articleStream: Observable<Article> =
            eventRelay.filter(VideoEventFilter).map(ArticleMapper(model)) as Observable<Article>
    override val videoSets: Observable<VideoSet> = videoRelay
    override val retryClicks: Observable<Unit> = retryRelay
    override val closeClicks: Observable<Unit> = closeRelay

    // The bonus article as share content; nothing to share without one.
    override val articlesStream: Observable<ArticleItem> = content?.let {
        Observable.just(ArticleItem(ArticleItem.ShareType.defaultShareType(), it.article, it.title, null, it.article.url))
    } ?: Observable.empty()

    override fun show() {
        when (val bonus = content) {
            is BonusArticleContent.Video -> videoRelay.accept(bonus.videoSet)
            is BonusArticleContent.Default -> bonus.article.id?.let { eventRelay.accept(RouterAction.OpenArticlesDetail(listOf(it), 0)) }
            null -> Unit
        }
    }

    override fun refresh() = retryRelay.accept()

    // The model's relays stay bound while the dialog lives, so there is nothing to restart.
    override fun resume() = Unit

    override fun hide() = close()

    override fun close() = closeRelay.accept()
}

/*
 * Turns the model's load states into left and right editor opinion panels and share actions. The
 * model's dataLoad is forwarded into dataLoadRelay, and a second binding on that relay takes each
 * Loaded state with a new node, stores it and derives panel data from the article's firstArticle
 * and secondArticle. reloadParentNodeData remembers the parent id so refreshArticle can repeat it.
 * setPresentDirection chooses which sub-article shareContent shares.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.plusAssign
import com.daltavel.inkstone.component.articles.ArticleItem
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.toEditorOpinionData
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.view.widget.EditorOpinionData
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class OpinionNodeContentViewModel(private val _model: OpinionNodeContentModelIO) : BaseViewModel(), OpinionNodeContentViewModelIO {

    // Relays
    private val presentDirectionRelay = BehaviorRelay.createDefault(Optional<ChildNodePresentDirection>(null))
    /**
     * Replays the latest value; it mirrors the model's states and drives the update binding.
     */
    internal val dataLoadRelay = BehaviorRelay.createDefault<DataLoadState<Node>>(DataLoadState.Initial())
    internal val lhsEditorOpinionDataRelay = BehaviorRelay.createDefault(Optional<EditorOpinionData>(null))
    internal val rhsEditorOpinionDataRelay = BehaviorRelay.createDefault(Optional<EditorOpinionData>(null))
    private val nodeDidShareRelay = PublishRelay.create<ArticleItem>()

    // Streams
    override val leftOpinionDidClick = PublishRelay.create<Unit>()
    override val rightOpinionDidClick = PublishRelay.create<Unit>()
    override val lhsEditorOpinionData: Observable<Optional<EditorOpinionData>> = lhsEditorOpinionDataRelay
    override val rhsEditorOpinionData: Observable<Optional<EditorOpinionData>> = rhsEditorOpinionDataRelay
    override val nodeDidShare: Observable<ArticleItem> = nodeDidShareRelay
    override val presentDirection: Observable<Optional<ChildNodePresentDirection>> = presentDirectionRelay
    /**
     * A tap on the other side's opinion, paired with the side shown, becomes the action that
     * presents that side (ArticleNavigationSupplier).
     */
    override val childNodeDidPresent: Observable<ChildNodePresentViewAction> by lazy(ArticleNavigationSupplier(this))

    // States
    private var parentNid: String? = null
    /**
     * Set only by the update binding in initBinding.
     */
    internal var node: Node? = null
    internal val article: Article?
        get() = node as? Article

    init {
        // The model's bag is added to this view model's disposeBag before any binding is made.
        disposeBag += _model.disposeBag
        initBinding()
    }

    override fun initBinding() {
        super.initBinding()

        // load
        _model.dataLoad
                .runNewThreadToUi()
                .subscribe({
                    // Every state, Error included, is forwarded as a value; the error handler only
                    // covers a failing stream.
                    dataLoadRelay.accept(it)
                }, { e ->
                    timber.log.Timber.d(e)
                })
                .addTo(disposeBag)

        // update
        dataLoadRelay
                .filter { it is DataLoadState.Loaded<*> && it.data != node }
                .subscribe {
                    // Only Loaded states whose data differs from node reach here, so an equal node
                    // delivered twice, such as from cache and then remote, updates the panels
                    // once; Loading, Empty and Error leave node and panels unchanged.
                    node = (it as DataLoadState.Loaded<Node>).data
                    // If node is not an Article, or a side has no sub-article, that side receives
                    // an empty Optional.
                    lhsEditorOpinionDataRelay.accept(Optional(article?.firstArticle?.let { left -> left.toEditorOpinionData(article!!) }))
                    rhsEditorOpinionDataRelay.accept(Optional(article?.secondArticle?.let { right -> right.toEditorOpinionData(article!!) }))
                }
                .addTo(disposeBag)
    }

    override fun reloadParentNodeData(parentNid: String) {
        // Stored so refreshArticle can repeat the same request.
        this.parentNid = parentNid
        _model.reloadParentNodeData(parentNid)
    }

    override fun refreshArticle() {
        // Does nothing until reloadParentNodeData has run once.
        parentNid?.let { reloadParentNodeData(it) }
    }

    override fun shareContent(blockQuoteContent: String?) {
        val article = article ?: return
        // Sharing needs a loaded article and a chosen direction; the direction starts empty, so
        // nothing is emitted before setPresentDirection.
        val direction = presentDirectionRelay.value.value ?: return
        // Right and Left pick the second and first sub-article; any other direction picks
        // singleArticle.
        val nextArticle = when (direction) {
            is ChildNodePresentDirection.Right -> article.secondArticle
            is ChildNodePresentDirection.Left -> article.firstArticle
            else -> article.singleArticle
        }
        // With no sub-article, for example Left chosen while firstArticle is null, the parent is
        // shared with no title; both branches prefer shortUrl over url.
        if (nextArticle == null) {
            nodeDidShareRelay.accept(ArticleItem(
                    ArticleItem.ShareType.opinionType(),
                    article,
                    null,
                    blockQuoteContent,
                    (article.shortUrl ?: article.url)
            ))
        } else {
            nodeDidShareRelay.accept(ArticleItem(
                    ArticleItem.ShareType.opinionType(),
                    article,
                    nextArticle.title,
                    blockQuoteContent,
                    (nextArticle.shortUrl ?: nextArticle.url)
            ))
        }
    }

    override fun setPresentDirection(direction: ChildNodePresentDirection?) {
        // Passing null clears the direction, so later shareContent calls return early.
        presentDirectionRelay.accept(Optional<ChildNodePresentDirection>(direction))
    }
}

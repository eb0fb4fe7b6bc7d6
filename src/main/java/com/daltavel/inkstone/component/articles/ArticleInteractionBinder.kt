/*
 * Wires each cell's event streams to relays and consumers on the NodeContentViewModel, choosing
 * the wiring from the cell's runtime type. Called as a function over CellItem, it hands each cell
 * to bindEvent. Every resulting subscription goes into the view model's compositeDisposable, so
 * disposing that container ends all bindings together. Several consumers receive this binder and
 * reach back through its viewModel and article fields.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.articles.cell.ArticleItem
import com.daltavel.inkstone.component.articles.cell.EditorOpinionCellItem
import com.daltavel.inkstone.component.articles.cell.InlineVideoView
import com.daltavel.inkstone.component.articles.cell.OpinionViewEvents
import com.daltavel.inkstone.component.articles.cell.TitleCellView
import com.daltavel.inkstone.component.articles.detail.ArticleListModel
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.util.bindTo
import com.daltavel.inkstone.util.runNewThreadToUi
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class ArticleInteractionBinder(val viewModel: NodeContentViewModel, val article: Article) : (CellItem) -> Unit {
    override fun invoke(it: CellItem) {
        bindEvent(it)
    }

    fun bindEvent(it: CellItem) {
        // Branches are tried in order and only the first matching type is bound, so a cell
        // implementing two listed types gets just the earlier wiring; unlisted types get none.
        when (it) {
            is OpinionViewEvents -> {
                // Opinion title events feed opinionEventRelay.
                it.titleRelay.bindTo(viewModel.opinionEventRelay).addTo(viewModel.compositeDisposable)
            }
            is InlineVideoView -> {
                it.playingPairs
                        .subscribe(VisibilityConsumer<CellItem>(this))
                        .addTo(viewModel.compositeDisposable)

                it.resetEvents
                        .subscribe(ActionConsumer<Unit>(this))
                        .addTo(viewModel.compositeDisposable)
            }
            is ArticleNodeView -> {
                // doAfterNext runs GalleryImagesConsumer only after each image list has passed
                // downstream to the gallery relay binding, so markAsRead follows the gallery
                // start.
                it.imageSets
                        .doAfterNext(GalleryImagesConsumer(this))
                        .bindTo(viewModel.galleryStartRelay)
                        .addTo(viewModel.compositeDisposable)

                it.metaClicks
                        .bindTo(viewModel.childNodePresentRelay)
                        .addTo(viewModel.compositeDisposable)

                // VideoClickConsumer handles each click first; HeaderClickConsumer then marks the
                // article read, after the video relay has received the pair.
                it.articleClicks
                        .doAfterNext(HeaderClickConsumer(this))
                        .subscribe(VideoClickConsumer(this))
                        .addTo(viewModel.compositeDisposable)

                it.scrollDownClicks
                        .subscribe(ScrollDownConsumer(this))
                        .addTo(viewModel.compositeDisposable)
            }
            is EditorOpinionCellItem -> {
                Timber.d("QuestionAnsCellViewModelIO binding")
                // Each child action is logged by QuestionAnsLogConsumer before it reaches
                // childNodePresentRelay.
                it.observeItems()
                        .doOnNext(QuestionAnsLogConsumer)
                        .bindTo(viewModel.childNodePresentRelay)
                        .addTo(viewModel.compositeDisposable)
            }
            is ArticleInfoView -> {
                it.actionObservable
                        .bindTo(viewModel.articleActionRelay)
                        .addTo(viewModel.compositeDisposable)

                // This stream comes from the view model's node content, not from the cell;
                // ShareInfoConsumer keeps the cell so it can set its count label.
                viewModel.nodeContentModel.shareInfo
                        .runNewThreadToUi()
                        .subscribe(ShareInfoConsumer(it))
                        .addTo(viewModel.compositeDisposable)
            }
            is ArticleAuthorsCellHost -> {
                it.events
                        .bindTo(viewModel.articleActionRelay)
                        .addTo(viewModel.compositeDisposable)
            }
            is TitleCellView -> {
                it.titleStream
                        .subscribe(ShareConsumer(this))
                        .addTo(viewModel.compositeDisposable)
            }
            is ArticleListModel -> {
                it.itemClicks
                        .subscribe(PreviewImageClickConsumer(this))
                        .addTo(viewModel.compositeDisposable)
            }
            is ArticleItem -> {
                it.onRetry().bindTo(viewModel.itemEventRelay).addTo(viewModel.compositeDisposable)
            }
        }
    }
}

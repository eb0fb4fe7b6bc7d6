/*
 * Binds an issue widget, fed by an ArticleListModel: two vertical lists of article images and
 * previews, a page indicator, and labels for issue type and date. Each bind first reconfigures
 * both lists and swaps in fresh CellListAdapters after clearing the old adapters' disposables. It
 * then subscribes to the model's streams for issue info, diff results, scroll targets, clicks and
 * preview snaps, and adds every subscription to the holder's disposeBag. fadeCellsByPosition dims
 * list children by their distance from the list's vertical centre, and code outside the class
 * reaches it through fadeOnScroll.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View.GONE
import android.widget.ProgressBar
import android.widget.TextView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.rd.PageIndicatorView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.detail.ArticleListModel
import com.daltavel.inkstone.adapter.CellListAdapter
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.snap.SnapToPageHelper
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.view.layoutmanager.WrapContentLinearLayoutManager
import com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView
import com.daltavel.inkstone.view.recyclerview.PaddedItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class IssueWidgetBinder(layout: Int,
                        clickId: Int?,
                        dataId: Int) : BaseCellRenderer(layout, clickId, dataId) {

  override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>,
                              itemIO: CellItem,
                              k: ViewModelIO?) {
    super.bindViewHolder(holder, itemIO, k)
    when (itemIO) {
      is ArticleListModel -> {
        val itemView = holder.binding.root

        val tvIssueType = itemView.findViewById<TextView>(R.id.tv_issue_type)
        val tvIssueDate = itemView.findViewById<TextView>(R.id.tv_issue_date)

        val rvArticleImages = itemView.findViewById<ArticleWidgetRecyclerView>(R.id.rv_article_images)
        val rvArticlePreviews = itemView.findViewById<ArticleWidgetRecyclerView>(R.id.rv_article_previews)

        val progressBarArticleImages = itemView.findViewById<ProgressBar>(R.id.progress_bar_article_images)
        val progressBarArticlePreviews = itemView.findViewById<ProgressBar>(R.id.progress_bar_article_previews)

        val articleWidgetPageIndicator = itemView.findViewById<PageIndicatorView>(R.id.article_widget_page_indicator)

        //Loading indicator
        progressBarArticleImages.visibility = GONE
        // Both progress bars start hidden on each bind; ListLoadedConsumer is attached upstream of
        // runNewThreadToUi on the diff results.
        progressBarArticlePreviews.visibility = GONE

        // The image list snaps items to its top edge, while the preview list uses
        // SnapToPageHelper, whose snappedViewRelay is subscribed at the end of this bind.
        val gravitySnapHelperArticleImages = GravitySnapHelper(Gravity.TOP)

        //Snap helper of the preview list
        val snapToPageHelper = SnapToPageHelper()

        setupRecyclerViews(rvArticleImages, gravitySnapHelperArticleImages, rvArticlePreviews, snapToPageHelper)

        // Scroll events from the preview list go to PreviewListConsumer together with this binder
        // instance.
        val rvArticlePreviewsSubscriber = rvArticlePreviews.scrollEvents().subscribe(PreviewListConsumer(this, rvArticlePreviews))
        rvArticlePreviewsSubscriber.addTo(holder.disposeBag)

        //ArticleImageList
        val articleImageAdapter = rvArticleImages.adapter
        (articleImageAdapter as? CellListAdapter)?.clearDisposable()
        // The previous adapter, if it was a CellListAdapter, has just been cleared so its
        // subscriptions do not outlive this bind; the new adapter's disposeBag is added to the
        // model's, so disposing the model disposes the adapter too.
        val imageCellListAdapter = CellListAdapter(itemIO.getImageCellItems(), k)

        rvArticleImages.adapter = imageCellListAdapter
        itemIO.disposeBag += imageCellListAdapter.disposeBag

        //ArticlePreviewList
        val previewCellListAdapter = rvArticlePreviews.adapter
        (previewCellListAdapter as? CellListAdapter)?.clearDisposable()
        // Same replacement as for the image list, built from the preview cells.
        val previewListAdapter = CellListAdapter(itemIO.getPreviewCellItems(), k)

        rvArticlePreviews.adapter = previewListAdapter
        itemIO.disposeBag += previewListAdapter.disposeBag

        //Set dot count
        articleWidgetPageIndicator.count = itemIO.getImageCellItems().size

        holder.bindCallback = ListLoadingAction(rvArticlePreviews, rvArticleImages, itemIO, progressBarArticleImages, progressBarArticlePreviews)

        //Bind issue info
        itemIO.issueInfo.runNewThreadToUi().subscribe(IssueDateBinder(tvIssueDate)).addTo(holder.disposeBag)
        itemIO.isArchive.runNewThreadToUi().subscribe(IssueTypeBinder(tvIssueType)).addTo(holder.disposeBag)

        //Bind ArticleList
        itemIO.diffResults
            .doOnNext(ListLoadedConsumer(progressBarArticleImages, progressBarArticlePreviews))
            .runNewThreadToUi()
            .subscribe(ArticleDiffCallback(rvArticleImages, rvArticlePreviews,
                imageCellListAdapter, previewListAdapter, itemIO, itemView
            ))
            .addTo(holder.disposeBag)

        // The result of subscribeOn is not used; the subscription is made on resetView itself
        val resetView = itemIO.scrollIndexTo
        resetView.subscribeOn(Schedulers.newThread())
        // Scroll targets are observed on the main thread and handed to ArticlePageSelector
        // together with both lists, the indicator and the model.
        resetView.observeOn(AndroidSchedulers.mainThread()).subscribe(ArticlePageSelector(
            rvArticleImages, rvArticlePreviews, articleWidgetPageIndicator, itemIO
        )).addTo(holder.disposeBag)

        itemIO.itemClicks.runNewThreadToUi().subscribe(PageIndicatorUpdater(articleWidgetPageIndicator, itemIO)).addTo(holder.disposeBag)

        // Snaps are mapped to their preview position first. Errors go to ErrorLogConsumer instead of
        // RxJava's default error handler.
        snapToPageHelper.snappedViewRelay.runNewThreadToUi()
          .map(ArticlePreviewPositionMapper(rvArticlePreviews))
          .subscribe(ScrollToPositionConsumer(rvArticlePreviews, itemIO, rvArticleImages), ErrorLogConsumer)
          .addTo(holder.disposeBag)
      }
    }
  }

  /**
   * Gives both lists a vertical layout manager, over-scroll bounce, one PaddedItemDecoration, zero
   * alpha and a snap helper; it runs on every bind of the widget.
   */
  private fun setupRecyclerViews(rvArticleImages: RecyclerView,
                                 gravitySnapHelperArticleImages: LinearSnapHelper,
                                 rvArticlePreviews: RecyclerView,
                                 snapToPageHelperArticlePreviews: LinearSnapHelper) {
    val resources = rvArticleImages.context.resources
    val topPadding = resources.getDimensionPixelSize(2131099757)
    val bottomPadding = resources.getDimensionPixelSize(2131099760)
    // The image list gets twice this horizontal dimension and no start or end padding; the preview
    // list uses its dimension once and 5 dp at start and end.
    val horizontalPadding = resources.getDimensionPixelSize(2131099756) * 2
    val startPadding = 0.dpToPx()
    val endPadding = 0.dpToPx()

    val paddedItemDecoration1 = PaddedItemDecoration(topPadding, bottomPadding, horizontalPadding, startPadding, endPadding)

    val topPadding2 = resources.getDimensionPixelSize(2131099764)
    val bottomPadding2 = resources.getDimensionPixelSize(2131099766)
    val horizontalPadding2 = resources.getDimensionPixelSize(2131099763)
    val startPadding2 = 5.dpToPx()
    val endPadding2 = 5.dpToPx()

    val paddedItemDecoration2 = PaddedItemDecoration(topPadding2, bottomPadding2, horizontalPadding2, startPadding2, endPadding2)

    rvArticleImages.run {
      layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
      setHasFixedSize(true)

      //Over-scroll bounce effect
      OverScrollDecoratorHelper.setUpOverScroll(rvArticleImages, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
      (itemDecorationCount - 1 downTo 0).map { getItemDecorationAt(it) }.filterIsInstance<PaddedItemDecoration>().forEach { removeItemDecoration(it) }
      // Earlier PaddedItemDecorations were all removed just above; without that, every rebind
      // would stack one more decoration and add its padding again.
      addItemDecoration(paddedItemDecoration1)
      alpha = 0F
    }

    //Article preview list
    rvArticlePreviews.run {
      layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
      setHasFixedSize(true)

      //Over-scroll bounce effect
      OverScrollDecoratorHelper.setUpOverScroll(rvArticlePreviews, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
      (itemDecorationCount - 1 downTo 0).map { getItemDecorationAt(it) }.filterIsInstance<PaddedItemDecoration>().forEach { removeItemDecoration(it) }
      addItemDecoration(paddedItemDecoration2)
      alpha = 0F
    }

    //Clear the fling listener before attaching the snap helper
    rvArticleImages.onFlingListener = null
    // attachToRecyclerView throws IllegalStateException if an OnFlingListener is already set, as
    // it is after an earlier bind, so the listener is cleared first.
    gravitySnapHelperArticleImages.attachToRecyclerView(rvArticleImages)

    rvArticlePreviews.onFlingListener = null
    snapToPageHelperArticlePreviews.attachToRecyclerView(rvArticlePreviews)
  }

  /**
   * Sets each visible child's alpha from where its centre sits against the list's vertical centre:
   * 1 at the centre, falling linearly on either side, never below 0.3. Example with a 1000 px list
   * (centre 500): a child centre of 250 gives 0.5, 800 gives 1 - |1 - 1.6| = 0.4, and 100 gives
   * 0.2, which is raised to 0.3. Lists without a WrapContentLinearLayoutManager are left
   * unchanged.
   */
  private fun fadeCellsByPosition(view: RecyclerView) {
    val layoutManager = view.layoutManager
    if(layoutManager != null) {
      val box = layoutManager as? WrapContentLinearLayoutManager ?: return
      val findFirstVisibleItemPosition = box.findFirstVisibleItemPosition()
      // -1 means no item is laid out, so there is nothing to fade.
      if (findFirstVisibleItemPosition < 0) return
      val visibleRange = Math.abs(findFirstVisibleItemPosition - box.findLastVisibleItemPosition())
      val heightCenter: Int = box.height / 2
      // first plus the range equals the last visible position, so the loop covers first to last
      // inclusive.
      for (index in findFirstVisibleItemPosition..findFirstVisibleItemPosition + visibleRange) {
        val view = box.findViewByPosition(index)
        if (view != null) {
          val centerY: Int = view.top + (view.height / 2)
          var alpha = 1f
          if (centerY < heightCenter) {
            alpha = centerY.toFloat() / heightCenter
          } else if (centerY > heightCenter) {
            alpha = 1 - Math.abs(1 - (centerY.toFloat() / heightCenter))
          }
          view.alpha = if (alpha < 0.3F) 0.3F else alpha
        }
      }
    }
  }

  companion object {
    /**
     * Lets code outside the class run the private fade on a list, given a binder instance.
     */
    fun fadeOnScroll(issueWidgetBinder: IssueWidgetBinder, view: RecyclerView) {
      issueWidgetBinder.fadeCellsByPosition(view)
    }
  }

}

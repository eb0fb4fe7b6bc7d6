/*
 * Builds an authors group cell: one AuthorsCellViewModel is created per author at construction,
 * and all their clicks feed a single ShareItem events stream. Each child's add-button signal goes
 * through runNewThreadToUi, is filtered to true values and reaches ArticleAuthorsLoader, which
 * posts an interaction through the optional dispatcher. Group colors are worked out again on every
 * read of groupStyle from the style type and the context. The context is held only weakly, so the
 * cell does not keep it alive.
 */
package com.daltavel.inkstone.component.articles

import android.content.Context
import android.graphics.Color
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.ItemTypes.CellDimensions
import com.daltavel.inkstone.model.Author
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.util.bindTo
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.util.getCompatColor
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import java.util.Objects

class ArticleAuthorsCell(context: Context, private val authors: List<Author>?, private val styleType: String?,
                         override val dispatcher: InteractionDispatcher?)
  : BaseDisposableCell(), ArticleAuthorsCellHost, DispatcherHolder {

  private val contextRef = WeakReference<Context>(context)
  override val cells: MutableList<CellItem> = arrayListOf()
  /**
   * Every child's clicks are bound into this relay, and events exposes it only as an Observable.
   */
  private val eventRelay = PublishRelay.create<ShareItem>()
  override val events: Observable<ShareItem> = eventRelay

  init {
    buildCells(context, styleType)
  }

  override val groupStyle: NodeAuthorsCellGroupStyle
    get() {
      // If the context has been collected, this falls through to the all-zero default style.
      contextRef.get()?.let { context ->
        val textStyle = NodeAuthorsCellGroupStyle(
            Color.WHITE,
            context.getCompatColor(R.color.grey_F8),
            Color.BLACK)
        val btnStyle = NodeAuthorsCellGroupStyle(
            context.getCompatColor(R.color.black),
            Color.WHITE,
            Color.WHITE)
        val btnStyle2 = NodeAuthorsCellGroupStyle(
            context.getCompatColor(R.color.black),
            Color.WHITE,
            Color.WHITE)
        // Style types C or F, and E or N, get a style with a black background and white divider
        // and bracket. Any other type, or null, gets the white text style.
        return when {
          styleType == ContentIds.typeIdC || styleType == ContentIds.typeIdF -> btnStyle
          styleType == ContentIds.typeIdE || styleType == ContentIds.typeIdN -> btnStyle2
          else -> textStyle
        }
      }
      return NodeAuthorsCellGroupStyle()
    }

  /**
   * The authors group's view type (the list has a renderer for it); the content hash stays the
   * item id.
   */
  override fun viewType(): Int {
      return CellDimensions.authorsSpanCount
    }

  override fun itemId(): Int = contentHash()

  val spanCount: Int
    get() = CellDimensions.authorsSpanCount

  override fun contentHash(): Int {
    // A null author list spreads as an empty array. Any change in span count, stable id, author
    // order or style type gives a new hash, and itemId returns that hash.
    return Objects.hash(spanCount, stableId(), *(authors?.toTypedArray() ?: arrayOf()), styleType)
  }

  fun dispatch(interaction: Interaction) {
    dispatcher?.post(interaction)
  }

  private fun buildCells(context: Context, styleType: String?) {
    cells.clear()
    val shouldUseSingleAuthor = authors != null && authors.size == 1
    authors?.forEach {
      // The last argument is true only when there is more than one author and this author's
      // twitter link is not blank. For example, two authors where only one has a handle give true
      // and false.
      val cellVM = AuthorsCellViewModel(context, it, styleType, !(shouldUseSingleAuthor || it.snsLinks?.twitter.isNullOrBlank()))
      // Both subscriptions go into the child's own dispose bag, so disposing a child ends its
      // click and add-button streams.
      cellVM.clicksObservable.bindTo(eventRelay).addTo(cellVM.disposeBag)
      cellVM.showAddButtonObservable().runNewThreadToUi(1)
          .filter(BooleanIdentityPredicate)
          .subscribe(ArticleAuthorsLoader(
              this, shouldUseSingleAuthor, context, styleType))
          .addTo(cellVM.disposeBag)
      cells.add(cellVM)
    }
  }

}

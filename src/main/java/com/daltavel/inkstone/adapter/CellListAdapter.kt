/*
 * Binds a list of cell items into a RecyclerView by looking up a view type factory for each item,
 * and adds each holder's subscriptions to the adapter's own disposeBag so they are cleared on
 * recycle and rebind. Attaching to a RecyclerView registers the adapter with its
 * InteractionDispatcher, and the callback that returns is run on detach. Interactions then reset
 * or change the bottom padding, or feed tapped-cell layout data into a zip with positionRelay,
 * which ScrollOffsetConsumer turns into a scroll. Holders with a detachCallback are tracked in
 * visibleHolders: they are added on attach and dropped by ImpressionRemover 500 ms after detach.
 */
package com.daltavel.inkstone.adapter

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.AnnotationCellData
import com.daltavel.inkstone.component.articles.AnnotationSpanItem
import com.daltavel.inkstone.component.articles.Interaction
import com.daltavel.inkstone.component.articles.AutoScrollCellData
import com.daltavel.inkstone.component.articles.InteractionDispatcher
import com.daltavel.inkstone.component.articles.InteractionReceiver
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.binding.BindingViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Adapter that renders cell items through the registered view type factories
 */
class CellListAdapter(
    val cellItems: List<CellItem>,
    private val listener: ViewModelIO? = null,
    attachmentCallback: InteractionDispatcher? = null
) : RecyclerView.Adapter<BindingViewHolder<out ViewDataBinding>>(), DisposableIO,
    InteractionReceiver {

  /**
   * Reads and writes the attachmentCallback property, so a dispatcher set later is used on the
   * next attach to a RecyclerView.
   */
  override var dispatcher: InteractionDispatcher?
    get() = attachmentCallback
    set(value) { attachmentCallback = value }

  /**
   * A callback that gets invoked when detaching from the recycler view
   */
  private var pendingDetach: (() -> Unit)? = null

  /**
   * Set on attach and read by onInteraction and ScrollOffsetConsumer through safe calls, so before
   * any attach they do nothing.
   */
  internal var recyclerView: RecyclerView? = null

  private var attachmentCallback = attachmentCallback

  /**
   * Holds on-screen holders that have a detachCallback; onViewAttachedToWindow adds each one once,
   * and ImpressionRemover removes it.
   */
  internal var visibleHolders = ArrayList<BindingViewHolder<out ViewDataBinding>>()

  // Delay before a detached holder is removed from the visible holders
  private val impressionDelay = 500L

  // The layout data of a tapped cell is zipped with the offset published here to scroll the
  // cell into view.
  val positionRelay: PublishRelay<Int> = PublishRelay.create()
  /**
   * Fed by AutoScrollCellData interactions; each value is paired in order with one from
   * positionRelay.
   */
  private val tapRelay: PublishRelay<AutoScrollCellData.LayoutData> = PublishRelay.create()

  private var displayItems = cellItems
  private var selectedPosition = RecyclerView.NO_POSITION

  /**
   * Holds the scroll zip, the impression timers and the disposeBag of each bound holder.
   */
  override val disposeBag: CompositeDisposable = CompositeDisposable()

  private var viewTypeFactories = ItemTypes.itemFactories

  private var paddingLeft = 0
  private var paddingRight = 0
  private var paddingTop = 0
  private var paddingBottom = 0

  init {
    // Each tap waits for an offset from positionRelay; unmatched taps or offsets queue until
    // paired, and the subscription lives in disposeBag.
    Observable.zip(
        tapRelay,
        positionRelay,
        PairZipper
    ).subscribe(ScrollOffsetConsumer(this)).addTo(disposeBag)
  }

  private fun disposeCell(holder: BindingViewHolder<out ViewDataBinding>?) {
    // Clears the holder's bag only when it holds something; a null holder counts as size 0.
    if ((holder?.disposeBag?.size() ?: 0) > 0) {
      Timber.d("Recycler view cell disposed with size ${holder?.disposeBag?.size()}")
      holder?.clearDisposable()
    }
  }

  override fun onViewRecycled(holder: BindingViewHolder<out ViewDataBinding>) {
    super.onViewRecycled(holder)

    holder.recycleCallback?.let { disposer ->
      disposer()
    }

    disposeCell(holder)
    // CompositeDisposable.delete drops the holder's bag from the adapter's bag without disposing
    // it again.
    disposeBag.delete(holder.disposeBag)
  }

  override fun getItemCount(): Int {
    return displayItems.size
  }

  override fun getItemViewType(position: Int): Int {
    return displayItems[position].viewType()
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
    pendingDetach = dispatcher?.register(this)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    pendingDetach?.invoke()
    pendingDetach = null
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): BindingViewHolder<ViewDataBinding> {
    // The !! throws if viewType has no factory in ItemTypes.itemFactories.
    return viewTypeFactories[viewType]!!.createViewHolder(parent)
  }

  override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
    // Subscriptions from the holder's previous binding are cleared before the new item is bound.
    disposeCell(holder)
    viewTypeFactories[getItemViewType(position)]!!.bindViewHolder(
        holder,
        cellItems[position],
        listener
    )

    disposeBag.add(holder.disposeBag)
    holder.itemView.isSelected = selectedPosition == position
  }

  override fun onViewDetachedFromWindow(holder: BindingViewHolder<out ViewDataBinding>) {
    if (holder.detachCallback != null && visibleHolders.contains(holder)) {
      // Removal waits 500 ms on the main thread; the timer lives in disposeBag, so disposing that
      // bag cancels pending removals.
      Observable.timer(impressionDelay, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(ImpressionRemover(holder, this))
          .addTo(disposeBag)
    }
    holder.attachCallback?.invoke()
    super.onViewDetachedFromWindow(holder)
  }

  override fun onViewAttachedToWindow(holder: BindingViewHolder<out ViewDataBinding>) {
    super.onViewAttachedToWindow(holder)
    // A holder still in the list, for example one reattached within 500 ms of detaching, does not
    // get detachCallback invoked again.
    if(holder.detachCallback != null && !visibleHolders.contains(holder)){
      holder.detachCallback?.invoke()
      visibleHolders.add(holder)
    }
    holder.bindCallback?.invoke()
  }

  /**
   * Sets the padding within the recycler view. This will only get re-applied in response to
   * interaction events
   */
  fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    paddingLeft = left
    paddingTop = top
    paddingRight = right
    paddingBottom = bottom
  }

  override fun onInteraction(interaction: Interaction) {
    when (interaction) {
      is AnnotationSpanItem -> {
        when{
          // Example: a position of 240 sets bottom padding 240 and keeps the stored left, top and
          // right; 0 or less restores all four stored values.
          interaction.position <= 0 ->{recyclerView?.setPadding(
              paddingLeft,
              paddingTop,
              paddingRight,
              paddingBottom
          )}
          else ->
            recyclerView?.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                interaction.position
            )
        }
      }
      is AutoScrollCellData -> {
        tapRelay.accept(interaction.layoutData)
      }
      is AnnotationCellData ->{
        recyclerView?.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom)
      }
      else -> {}
    }
  }
}

/*
 * Runs a home index screen built from two vertical lists: a text list of cells and an image list
 * that follows it. Each scroll of the text list re-runs a layout pass that expands the top
 * article, interpolates the next one toward that state, resets the rest, pins header cells and
 * scrolls the image list in step. Presenter streams are bound in bindEvents until DESTROY and
 * drive adapter refreshes, scrolls to a selected index and back navigation. Header taps, idle
 * scroll state and overscroll move the index layout up or back down. The view lookups are lazy and
 * call view!!, so they may only be first touched once the view exists.
 */
package com.daltavel.inkstone.view.fragment

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringSystem
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.jakewharton.rxbinding2.support.v7.widget.scrollStateChanges
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.component.home.NodeShareViewModelIO
import com.daltavel.inkstone.component.home.SnsButtonActions
import com.daltavel.inkstone.component.index.IndexViewIO
import com.daltavel.inkstone.component.index.IndexViewModelIO
import com.daltavel.inkstone.config.SpringConfigs
import com.daltavel.inkstone.util.applicationContext
import com.daltavel.inkstone.util.debug
import com.daltavel.inkstone.util.callerLocation
import com.daltavel.inkstone.util.deviceHeight
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.util.getCompatColor
import com.daltavel.inkstone.util.KeyboardUtils
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.view.activity.BaseActivity
import com.daltavel.inkstone.adapter.Activatable
import com.daltavel.inkstone.adapter.CellListAdapter
import com.daltavel.inkstone.view.layoutmanager.WrapContentLinearLayoutManager
import com.daltavel.inkstone.view.recyclerview.HomeItemsDecoration
import com.daltavel.inkstone.view.recyclerview.HomeTextRecyclerView
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.jetbrains.anko.textColor
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Implements Activatable through setActive, setHighlighted and clearSelection, and DisposableIO by
 * exposing disposables as disposeBag.
 */
class IndexFragment: BaseLayoutFragment(R.layout.fragment_replacement), DisposableIO, Activatable {
  /**
   * Must be set before either adapter is first used, because the adapters read its lists once, at
   * creation; if it is null they get empty lists and bindEvents binds nothing.
   */
  var presenter: IndexViewIO? = null

  /**
   * Lazy without synchronisation, so it must only be first read on one thread.
   */
  private val _shareViewModel by lazy(LazyThreadSafetyMode.NONE, NodeShareViewModelLazy(this, this))
  /**
   * Read through isActive to gate the header fade and the shift on idle scroll; changed only by
   * setActive.
   */
  private var active = true
  /**
   * Shared by every spring that animateHeaderSpring creates.
   */
  private val springSystem = SpringSystem.create()
  /**
   * Each lookup runs once, at first access, and view!! throws if the fragment has no view at that
   * moment.
   */
  private val _articleIndexLayout by lazy { view!!.findViewById<RelativeLayout>(R.id.articleIndexLayout) }
  private val _recyclerImageView by lazy { view!!.findViewById<RecyclerView>(R.id.photoCellRecyclerView) }
  internal val _recyclerTextView by lazy { view!!.findViewById<HomeTextRecyclerView>(R.id.articleListRecyclerView) }
  internal val _headerView by lazy { view!!.findViewById<View>(R.id.homeHeaderPlaceholder) }
  private val _textRecyclerViewBg by lazy { view!!.findViewById<View>(R.id.articleListBackground) }
  /**
   * Each list has its own manager; layoutTextCells scrolls the image one directly to follow the
   * text one.
   */
  internal val _textLayoutManager by lazy { WrapContentLinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false) }
  internal val _imageLayoutManager by lazy { WrapContentLinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false) }
  /**
   * Centres the target view in the list instead of aligning an edge; dt is box centre minus view
   * centre. Example: box 0..1000 and view 1200..1400 give 500 - 1300 = -800, moving the view up
   * 800 so its centre lands at 500. The snap preference is ignored.
   */
  internal val _smoothScroller by lazy { object : LinearSmoothScroller(context!!) {
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
      return (boxStart +
          (boxEnd - boxStart) / 2) -
          (viewStart +
          (viewEnd - viewStart) / 2)
    }
  }}
  private val _decorationText by lazy { HomeItemsDecoration(context!!) }
  private val _decorationImage by lazy { HomeItemsDecoration(context!!) }
  /**
   * Both adapters take the presenter's lists when first accessed, so later content changes reach
   * them only through notifyDataSetChanged.
   */
  internal val _adapterText by lazy { CellListAdapter(presenter?.cellItems ?: emptyList(), presenter) }
  internal val _adapterImage by lazy { CellListAdapter(presenter?.pagedItems ?: emptyList(), presenter) }
  private val disposables = CompositeDisposable()

  // Article index shifting
  internal fun shiftIndexLayout(easeIn: Boolean) {
    // Target offset is a negative share of the screen height: half on narrow screens, a third
    // otherwise. Example: a height of 1920 gives -960 or -633.6.
    val positionsToTranslate = deviceHeight() * (if (isNarrowScreen) -0.5f else -0.33f)
    val currentTranslation = _articleIndexLayout.translationY
    // True only while the layout sits between its resting 0 and the target, so an already-shifted
    // layout can't be eased further.
    val canEasePosition = currentTranslation > positionsToTranslate && currentTranslation <= 0f

    // Skips an empty list, since count - 1 would be -1.
    fun scrollToEnd() {
      val count = _adapterText.itemCount
      if (count > 0) _recyclerTextView.smoothScrollToPosition(count - 1)
    }

    if (easeIn && canEasePosition) {
      // The later translationY call sets the end value, so the layout animates from where it is to
      // the target over 320 ms; the animator starts on its own.
      _articleIndexLayout
          .animate()
          .translationY(currentTranslation)
          .translationY(positionsToTranslate)
          .setDuration(320)
      scrollToEnd()

    } else if (currentTranslation < 0f) {
      _articleIndexLayout.animate()
        .translationY(currentTranslation)
        .translationY(0f)
        .setDuration(320)

      // hide the keyboard of a focused text field
      activity?.currentFocus?.let { focused ->
        (focused as? EditText)?.let {
          KeyboardUtils.hideKeyboard(it)
        }
      }
    }
  }

  /**
   * Called from scroll events and the end of loading, which may arrive while the fragment is
   * detached; text cells are styled before the image overlays.
   */
  internal fun refreshCells() {
    if (!isAdded) return
    layoutTextCells()
    updateTickIcons()
  }

  /**
   * Styles the overlays of the visible image cells: the top one at 0.9 alpha, the next one fading
   * and shrinking as it moves away from the top.
   */
  private fun updateTickIcons() {
    val recyclerView = _recyclerImageView
    val firstItemPosition = _imageLayoutManager.findFirstVisibleItemPosition()
    // A negative first position means nothing is laid out yet.
    if (firstItemPosition < 0) return

    // For a last position at or past the first, this is just the last visible position.
    val lastItemPosition: Int = Math.abs(firstItemPosition - _imageLayoutManager.findLastVisibleItemPosition()) + firstItemPosition
    // Bounded both by the list size and by the break at the last visible position.
    for (index in firstItemPosition until _adapterImage.cellItems.size) {
      (_adapterImage.cellItems[index] as? ArticleItemIO)?.isRead

      val itemContainer = recyclerView.layoutManager?.findViewByPosition(index)
      if (itemContainer != null) {
        val height = itemContainer.height
        val articleOverlay = itemContainer.findViewById<FrameLayout>(R.id.articleOverlay)
        if (index == firstItemPosition) {
          // Top item, 90%
          articleOverlay.alpha = 0.9f
        } else if (index == firstItemPosition + 1) {
          // Right next item, fade to transparent and squeeze
          val alphaModifier = 1.0f - min(itemContainer.top.toFloat() / height, 1.0f)
          // Example: height 400 and top 100 give a modifier of 0.75, so alpha 0.675 and scale 0.75
          // * 0.75 * 0.2 + 0.8 = 0.9125; at top 0 the cell is at 0.9 and full size, and from top
          // 400 on it is transparent at 0.8 scale.
          articleOverlay.alpha = 0.9f * alphaModifier
          val widthModifier = alphaModifier * alphaModifier * 0.2f + 0.8f
          articleOverlay.scaleX = widthModifier
          articleOverlay.scaleY = widthModifier
          itemContainer.requestLayout()
        }
      }

      if (index == lastItemPosition) break
    }
  }

  // Lays out the visible text cells: the top one is expanded, the next one interpolates, the rest stay compact
  private fun layoutTextCells() {
    // Resources come from the application context, not the fragment's.
    val context = applicationContext()
    val recyclerView = _recyclerTextView
    val firstItemPosition = _textLayoutManager.findFirstVisibleItemPosition()
    if (firstItemPosition < 0) return

    // Despite its name this is the distance from first to last visible, so lastItemPosition below
    // equals the last visible position.
    val visibleItemCount = Math.abs(firstItemPosition - _textLayoutManager.findLastVisibleItemPosition())
    // Used both to scale the image list's offset and as the top line that header cells are pinned
    // to.
    val headerTop = context.resources.getDimension(R.dimen.dp250)
    // TextView's textSize setter takes these as sp.
    val regularTitleSize = 22f
    val largeTitleSize = 44f

    _adapterText.cellItems.size
    // Height of the last header cell, the cells below it are kept under it
    val maxHeaderPosition = _adapterText.cellItems.indexOfLast { it is SnsButtonActions }
    val headerPositionY = if (maxHeaderPosition != -1) {
      _textLayoutManager.findViewByPosition(maxHeaderPosition)?.height ?: 0
    } else 0

    val lastItemPosition = visibleItemCount + firstItemPosition

    // Inclusive range; running past the list returns from the whole method, which also skips the
    // scrolled-off pass below.
    for (position in firstItemPosition..lastItemPosition) {
      if (position >= _adapterText.cellItems.size) return

      // Layout item
      (_adapterText.cellItems[position] as? ArticleItemIO)?.let { article ->
        val isRead = article.isRead
        // Only cells that are currently laid out get styled.
        recyclerView.layoutManager?.findViewByPosition(position)?.let { itemContainer ->
          itemContainer.isClickable = true
          val rightMarginSize = context.resources.getDimensionPixelSize(R.dimen.dp24) + 4.dpToPx()
          val childContainers: MutableList<View> = mutableListOf<View>()
          // Only the text views that exist join childContainers, which the alpha rules apply to
          // together.
          val mainTitle = itemContainer.findViewById<TextView>(R.id.mainTitle)?.apply { childContainers.add(this) }
          val teaser = itemContainer.findViewById<TextView>(R.id.teaser)?.apply { childContainers.add(this) }
          val authorName = itemContainer.findViewById<TextView>(R.id.authorName)?.apply { childContainers.add(this) }
          val overlayContainer = itemContainer.findViewById<TextView>(R.id.articleOverlay)
          val regularItemHeight = context.resources.getDimensionPixelSize(R.dimen.index_item_height)
          val itemBottomOffset = context.resources.getDimension(R.dimen.index_item_bottom_offset)
          val expandedItemHeight = context.resources.getDimensionPixelSize(R.dimen.index_item_expanded_height)

          when (position) {
            firstItemPosition -> {
              // Scroll progress of the top item, also drives the image list
              val scrollValue = (itemContainer.height - (itemContainer.bottom - itemBottomOffset)) / expandedItemHeight
              val itemPosition = recyclerView.layoutManager?.getPosition(itemContainer) ?: 0
              // Keeps the image list on the same item as the text list, shifted up by scroll
              // progress times headerTop. Example: height 600, bottom 500 and offset 20 give (600
              // - 480) / 600 = 0.2 of an expanded height 600; with headerTop 750 the image list
              // sits at -150.
              _imageLayoutManager.scrollToPositionWithOffset(itemPosition, -(scrollValue * headerTop).toInt())

              // Drop alpha based on partial scroll
              childContainers.forEach { it.alpha = 1f }
              // With scrollValue 0.2 an unread cell shows at 1 - 0.4 = 0.6 and a read one at 0.65
              // - 0.33 = 0.32; they reach 0 at 0.5 and about 0.39.
              if (isRead) {
                itemContainer.alpha = 0.65f - scrollValue * 1.65f
              } else {
                itemContainer.alpha = 1.0f - 2 * scrollValue
              }

              // resize main title
              mainTitle?.translationY = -20.dpToPx().toFloat()
              // These fixed values equal the next branch's values at scrollAmount 1: title -20dp
              // and 44, teaser 50dp, author 55dp and 22, margins dp24 and rightMarginSize, so a
              // cell moving into the top slot does not jump.
              mainTitle?.textSize = largeTitleSize
              val standardInset = context.resources.getDimensionPixelSize(R.dimen.dp24)
              teaser?.translationY = 50.dpToPx().toFloat()
              (teaser?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = standardInset
              teaser?.textColor = Color.WHITE
              authorName?.translationY = 55.dpToPx().toFloat()
              (authorName?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = standardInset
              (authorName?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = rightMarginSize
              authorName?.textSize = regularTitleSize
              overlayContainer.alpha = 0f
              itemContainer.layoutParams.height = expandedItemHeight
              itemContainer.requestLayout()
            }
            firstItemPosition + 1 -> {
              // Draw the item moving up into the expanded state
              val scrollAmount = 1f - min((itemContainer.top - itemBottomOffset) / expandedItemHeight.toFloat(), 1f)

              // The title reaches -20dp at a third of the way and holds there. Example:
              // scrollAmount 0.25 gives title -15dp and size 27.5, teaser 12.5dp down, author
              // 13.75dp down and size min(22.5, 22) = 22, overlay alpha 0.625.
              mainTitle?.translationY = max(3 * scrollAmount * (-20).dpToPx(), -20.dpToPx().toFloat())
              mainTitle?.textSize = (1 + scrollAmount) * regularTitleSize

              val textMargin = context.resources.getDimensionPixelSize(R.dimen.index_text_margin)
              val standardInset = context.resources.getDimensionPixelSize(R.dimen.dp24)
              val remainingAmount = 1 - scrollAmount
              // The left margin shrinks from index_text_margin toward dp24 and never goes below
              // it.
              val textStartMarginPosition = max(textMargin * remainingAmount, standardInset.toFloat()).toInt()
              // The right margin narrows from overlay width plus rightMarginSize down to
              // rightMarginSize alone.
              val titleStartRightMarginPosition: Int = (remainingAmount * overlayContainer.width).toInt() + rightMarginSize
              teaser?.translationY = 50.dpToPx() * scrollAmount
              (teaser?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = textStartMarginPosition
              // The teaser colour switches from translucent to white halfway through.
              teaser?.textColor = if (scrollAmount < 0.5) context.getCompatColor(R.color.whiteTransparent) else Color.WHITE
              authorName?.translationY = 55.dpToPx() * scrollAmount
              (authorName?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = textStartMarginPosition
              (authorName?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = titleStartRightMarginPosition
              // Author size grows from 18 and is capped at 22 from about 0.22 on.
              authorName?.textSize = min((1 + scrollAmount) * 18f, 22f)
              // The overlay is fully gone at two thirds of the way.
              overlayContainer.alpha = 1 - 1.5f * scrollAmount
              itemContainer.alpha = 1f

              if (isRead) {
                // Read cells' text goes from 0.3, the resting value, up to 0.65.
                childContainers.forEach { it.alpha = 0.35f * scrollAmount + 0.3f }
              } else {
                childContainers.forEach { it.alpha = 1f }
              }

              // Grows from the regular height and is capped at the expanded one.
              itemContainer.layoutParams.height = min((1 + scrollAmount) * regularItemHeight, expandedItemHeight.toFloat()).toInt()
              itemContainer.requestLayout()
            }
            else -> {
              // Reset all values for the non-animated items
              mainTitle?.translationY = 0f
              // Every field set by the two branches above is reset here, because recycled views
              // may still carry the top or second slot's styling.
              mainTitle?.textSize = regularTitleSize
              val textStartMarginPosition = context.resources.getDimensionPixelSize(R.dimen.index_text_margin)
              // At rest the author's right margin clears the whole overlay width.
              val titleStartRightMarginPosition: Int = overlayContainer.width + rightMarginSize
              teaser?.translationY = 0f
              (teaser?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = textStartMarginPosition
              authorName?.translationY = 0f
              (authorName?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = textStartMarginPosition
              (authorName?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = titleStartRightMarginPosition
              authorName?.textSize = 18f
              overlayContainer.alpha = 1f
              itemContainer.alpha = 1f

              if (isRead) {
                childContainers.forEach { it.alpha = 0.3f }
              } else {
                childContainers.forEach { it.alpha = 1f }
              }

              itemContainer.layoutParams.height = regularItemHeight
              itemContainer.requestLayout()
            }
          }
        }
      }

      // Runs for every visible position, articles or not, to pin the header cells.
      val targetSnsActions = _adapterText.cellItems[position]
      // Example: with headerTop 750, a header cell at top 600 is pushed down 150; with a header
      // height of 200, a next cell at top 780 is pushed down 950 - 780 = 170.
      if (targetSnsActions is SnsButtonActions) {
        // Keep the header below the top offset
        recyclerView.layoutManager?.findViewByPosition(position)?.let { view ->
          if (view.top < headerTop) view.translationY = headerTop - view.top
        }

        // Keep the item below the header from sliding under it
        recyclerView.layoutManager?.findViewByPosition(position + 1)?.let { view ->
          val limit = headerTop + headerPositionY
          if (view.top < limit) view.translationY = limit - view.top
        }
      } else if (targetSnsActions is InlineNewsletterNodeView) {
        // The same pinning seen from the newsletter cell: it stays below the header, and the cell
        // before it stays below headerTop.
        recyclerView.layoutManager?.findViewByPosition(position)?.let { view ->
          val limit = headerTop + headerPositionY
          if (view.top < limit) view.translationY = limit - view.top
        }

        recyclerView.layoutManager?.findViewByPosition(position - 1)?.let { view ->
          if (view.top < headerTop) view.translationY = headerTop - view.top
        }
      }
    }

    // ****************************************** Scrolled off items
    val hiddenIndexes = ArrayList<Int>()
    // Collects only article cells above the first visible position.
    for (i in 0 until firstItemPosition) {
      if (_adapterText.cellItems[i] is ArticleItemIO) {
        hiddenIndexes.add(i)
      }
    }

    // Hide the articles above the first visible one and disable their clicks
    for (hiddenIndex in hiddenIndexes) {
      // Only views the RecyclerView still holds are found; they stay invisible, unclickable and at
      // expanded height until they scroll back into the visible range.
      recyclerView.layoutManager?.findViewByPosition(hiddenIndex)?.let {
        it.alpha = 0f
        it.isClickable = false
        it.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.index_item_expanded_height)

        val title = it.findViewById<View>(R.id.teaser) as? TextView
        title?.textColor = context.getCompatColor(R.color.whiteTransparent)
      }
    }
  }

  private fun setupRecyclerViews() {
    // Prevent first impression item jump
    _recyclerImageView.alpha = 0f
    _recyclerTextView.alpha = 0f

    // Content changes do not alter the list's own size.
    _recyclerTextView.setHasFixedSize(true)
    _recyclerTextView.layoutManager = _textLayoutManager
    _recyclerTextView.adapter = _adapterText
    // Snaps the nearest centred item once scrolling settles, except while item 0 is the first
    // visible.
    object : LinearSnapHelper() {
      override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // No snapping while the first item is at the top
        return if (_textLayoutManager.findFirstVisibleItemPosition() == 0) null else super.findSnapView(layoutManager)
      }
    }.attachToRecyclerView(_recyclerTextView)
    // Removing first keeps a repeated setup from stacking the same decoration twice.
    _recyclerTextView.removeItemDecoration(_decorationText)
    _recyclerTextView.addItemDecoration(_decorationText)
    // Wraps the list with overscroll and returns the decorator whose listener is set below.
    val overScroll = OverScrollDecoratorHelper.setUpOverScroll(_recyclerTextView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

    _recyclerImageView.setHasFixedSize(true)
    _recyclerImageView.layoutManager = _imageLayoutManager
    _recyclerImageView.adapter = _adapterImage
    _recyclerImageView.removeItemDecoration(_decorationImage)
    _recyclerImageView.addItemDecoration(_decorationImage)

    // Every scroll event restyles all visible cells.
    _recyclerTextView.scrollEvents()
        .bindUntilEvent(this, FragmentEvent.DESTROY)
        .subscribe { refreshCells() }
    // Once the list stops while the fragment is active, scrolling past item 0 shifts the index
    // layout up; being back at item 0 sends it down.
    _recyclerTextView.scrollStateChanges()
        .bindUntilEvent(this, FragmentEvent.DESTROY)
        .filter { newState -> newState == RecyclerView.SCROLL_STATE_IDLE && isActive() }
        .subscribe {
          shiftIndexLayout(_textLayoutManager.findFirstVisibleItemPosition() > 0)
        }

    // Overscroll must pull past dp250, in pixels, before the layout returns.
    val animateMargin = context!!.resources.getDimension(R.dimen.dp250)
    overScroll.setOverScrollUpdateListener { _, _, offset ->
      // Pulling the list down past the header brings the index layout back
      if (offset > animateMargin) shiftIndexLayout(false)
    }

    // onDown must return true so the detector receives the rest of the gesture, including the
    // tap-up.
    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
      override fun onDown(event: MotionEvent?): Boolean = true

      override fun onSingleTapUp(event: MotionEvent?): Boolean {
        shiftIndexLayout(true)
        return false
      }
    })

    // Taps on the header go through the gesture detector
    _headerView.setOnTouchListener { _, event ->
      gestureDetector.onTouchEvent(event)
    }
  }

  private val isNarrowScreen: Boolean
    get() {
      // Example: a height of 1000 px and dp250 at 750 px give 600 < 750, so the screen counts as
      // narrow.
      return deviceHeight() * 0.6 < context!!.resources.getDimensionPixelSize(R.dimen.dp250)
    }

  /**
   * Slides the text list and its background up from targetWindowY to 0 as the spring goes from 0
   * to 1. Example: height 1920 and margin 750 start it 1170 px down, halfway is 585.
   */
  private fun animateHeaderSpring() {
    val animateMargin = context!!.resources.getDimensionPixelSize(R.dimen.dp250)
    val targetWindowY = (deviceHeight() - animateMargin).toFloat()
    // Looked up now: the spring runs on after the fragment's view is gone.
    val textRecyclerView = _recyclerTextView
    val textRecyclerViewBg = _textRecyclerViewBg
    // Each call makes a new spring with its own listener on the shared system.
    val spring = springSystem.createSpring()
    spring.springConfig = SpringConfigs.headerSpringConfig
    spring.addListener(object : SimpleSpringListener() {
      override fun onSpringUpdate(spring: Spring) {
        val y = targetWindowY * (1f - spring.currentValue.toFloat())
        textRecyclerView.translationY = y
        textRecyclerViewBg.translationY = y
      }
    })
    // Setting the end value starts the motion.
    spring.endValue = 1.0
  }

  /**
   * Puts the text list back at its resting offset.
   */
  private fun resetTextRecyclerOffset() {
    _recyclerTextView.translationY = 0f
  }

  /**
   * Clearing selection shows the presenter; setHighlighted(true) hides it, and only while
   * attached.
   */
  override fun clearSelection() {
    presenter?.show()
  }

  override fun bindEvents() {
    super.bindEvents()
    // With no presenter nothing is bound.
    val presenter = presenter ?: return
    val baseActivity = activity as? BaseActivity

    // The narrow-screen flag is sent once, at bind time.
    presenter.useSmallLayout.accept(isNarrowScreen)

    // Gated by isActive and delayed 50 ms; only true values fade both lists in and run the header
    // spring.
    _shareViewModel.needFadingIndex
        .map { it && isActive() }
        .delay(50, TimeUnit.MILLISECONDS)
        .runNewThreadToUi()
        .bindUntilEvent(this, FragmentEvent.DESTROY)
        .subscribe { fade ->
          if (fade) {
            // Both lists start at alpha 0 from setup, so this is their first appearance.
            fadeInView(_recyclerImageView)
            fadeInView(_recyclerTextView)
            animateHeaderSpring()
          }
        }

    // Each load fills the index's cells (IssueConsumer): both lists lay them out.
    (presenter as? IndexViewModelIO)?.reloadAdaptor
        ?.runNewThreadToUi()
        ?.bindUntilEvent(this, FragmentEvent.DESTROY)
        ?.subscribe {
          // Both adapters read presenter lists, so both are refreshed.
          _adapterText.notifyDataSetChanged()
          _adapterImage.notifyDataSetChanged()
        }

    val retryClicks = presenter.retryClicks
        .runNewThreadToUi()
        .bindUntilEvent(this, FragmentEvent.DESTROY)
    retryClicks.debug(callerLocation())
    // Each retry click asks the presenter to refresh.
    retryClicks.subscribe { presenter.pullToRefresh() }

    // The selected index drives two scrolls: the image list at once, centred by _smoothScroller,
    // and the text list after a pause.
    val scrollToIndex = presenter.selectedIndex
        .bindUntilEvent(this, FragmentEvent.DESTROY)
    scrollToIndex
        .runNewThreadToUi()
        .subscribe { index ->
          _smoothScroller.targetPosition = index
          // One scroller object is reused; its target is reset before each start.
          _imageLayoutManager.startSmoothScroll(_smoothScroller)
        }
    // switchMap restarts the 300 ms timer on every index, so only the last of a quick burst
    // scrolls the text list. Example: 3 then 5 within 100 ms puts only 5 at the top, 300 ms after
    // it arrives.
    val delayedScroll = scrollToIndex
        .switchMap { index ->
          Observable.timer(300, TimeUnit.MILLISECONDS).map { index }
        }
    delayedScroll
        .runNewThreadToUi()
        .subscribe { index ->
          _textLayoutManager.scrollToPositionWithOffset(index, 0)
        }

    presenter.articleClicks
        .runNewThreadToUi()
        .bindUntilEvent(this, FragmentEvent.DESTROY)
        .subscribe {
          // Any article click rebinds every text cell.
          _adapterText.notifyDataSetChanged()
        }

    // snsClicks has two independent subscriptions: this one refreshes the image adapter, the next
    // opens the link.
    presenter.snsClicks
        .runNewThreadToUi()
        .bindUntilEvent(this, FragmentEvent.DESTROY)
        .subscribe {
          _adapterImage.notifyDataSetChanged()
        }

    // A social button's link opens in a custom tab, as the side menu's do.
    presenter.snsClicks
        .map { it.uri() }
        .bindUntilEvent(this, FragmentEvent.DESTROY)
        .subscribe(CustomTabLaunchConsumer(this))

    presenter.emailInput
        .runNewThreadToUi()
        .bindUntilEvent(this, FragmentEvent.DESTROY)
        .subscribe {
          // Any email input puts the text list back at its resting offset.
          resetTextRecyclerOffset()
        }

    // Restyles cells once loading ends, so newly bound cells get their layout.
    presenter.loadingState
        .runNewThreadToUi()
        .bindUntilEvent(this, FragmentEvent.DESTROY)
        .subscribe { loading ->
          if (!loading) refreshCells()
        }

    presenter.keyEvents
        .runNewThreadToUi()
        .bindUntilEvent(this, FragmentEvent.DESTROY)
        .subscribe {
          // Any key event from the presenter acts as a back press.
          activity?.onBackPressed()
        }

    // Indexes outside the image list are dropped before it scrolls.
    presenter.visibleIndexes
        .bindUntilEvent(this, FragmentEvent.DESTROY)
        .filter { it in _adapterImage.cellItems.indices }
        .subscribe {
          _recyclerImageView.smoothScrollToPosition(it)
        }
  }

  override fun setupViews() {
    super.setupViews()
    // Wires both lists after the base setup.
    setupRecyclerViews()
  }

  fun isActive(): Boolean = active

  override fun setHighlighted(value: Boolean) {
    if (isAdded && value) presenter?.hide()
  }

  override fun setActive(value: Boolean) {
    active = value
  }

  /**
   * Always restarts from transparent, then fades in over 300 ms after a 150 ms delay.
   */
  private fun fadeInView(view: View) {
    view.alpha = 0f
    view.animate()
        .alpha(1f)
        .setStartDelay(150)
        .setDuration(300)
        .start()
  }

  /**
   * The subscriptions in this class end through bindUntilEvent, not through this bag.
   */
  override val disposeBag: CompositeDisposable
    get() = disposables
}

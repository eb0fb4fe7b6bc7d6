/*
 * Shows one article node as a vertical RecyclerView of cells and keeps it in step with two view
 * models: the injected per-node NodeContentViewModelIO and an activity-scoped
 * NodeShareViewModelIO. bindEvents subscribes to their streams, each bound until DESTROY, and
 * applies the results to the adapter, layout manager, item decoration and visible web views.
 * setupViews builds the list, wires scroll events to a running offset, a header-icon parallax and
 * the snapping of full-width web view cells, then requests data. A pager drives the page through
 * onPageSelected and onPageUnselected, which reset scroll state and the view model's session.
 * Interactions go through the view model's store: dispatch posts them and onInteraction receives
 * them to show or hide the annotation panel.
 */
package com.daltavel.inkstone.view.fragment

import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModelProviders
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Bundle
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.view.OrientationEventListener
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.jakewharton.rxbinding2.view.clicks
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.KeyboardVisibilityObserver
import com.daltavel.inkstone.component.annotation.AnnotationBehavior
import com.daltavel.inkstone.component.articles.AnnotationCellData
import com.daltavel.inkstone.component.articles.AnnotationLinkItem
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.articles.Interaction
import com.daltavel.inkstone.component.articles.InteractionDispatcher
import com.daltavel.inkstone.component.articles.InteractionReceiver
import com.daltavel.inkstone.component.articles.NodeContentViewModel
import com.daltavel.inkstone.component.articles.NodeContentViewModelIO
import com.daltavel.inkstone.component.articles.PlaceholderCellData
import com.daltavel.inkstone.component.articles.PlaceholderItem
import com.daltavel.inkstone.component.articles.cell.ArticleMapItem
import com.daltavel.inkstone.component.articles.cell.VideoAction
import com.daltavel.inkstone.component.articles.cell.InlineVideoView
import com.daltavel.inkstone.component.articles.renderNode.WebViewCellViewModelIO
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.component.home.NodeShareViewModel
import com.daltavel.inkstone.component.home.NodeShareViewModelIO
import com.daltavel.inkstone.di.component.AppComponent
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.util.deviceHeight
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.view.adapter.FragmentPagerLifecycle
import com.daltavel.inkstone.adapter.CellListAdapter
import com.daltavel.inkstone.view.layoutmanager.WrapContentLinearLayoutManager
import com.daltavel.inkstone.view.recyclerview.ArticleContentRecyclerView
import com.daltavel.inkstone.view.recyclerview.ViewTypeExcludingDecoration
import com.daltavel.inkstone.view.widget.InkstoneWebView
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import logging.core.Logger
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * A pager page that also registers itself with the view model's store in bindEvents, keeping the
 * returned unsubscribe function until onDestroyView. It is open, so subclasses can override
 * dispatch, onBackPressed and onPageChangedByScrolling.
 */
open class NodeContentFragment : BaseLayoutFragment(R.layout.fragment_node_content),
    FragmentPagerLifecycle,
    DisposableIO,
    InteractionReceiver
{
    // Where a full-width web view cell stands in the typeIdP style: Above before it has been
    // reached, Center once it has been snapped to the top, Below after the list has moved past it.
    // handleMultimediaWebViewCellScrolling moves between these states; page selection and the
    // reset paths set it back to Above.
    sealed class WebViewCellPosition {
        object Above: WebViewCellPosition()
        object Center: WebViewCellPosition()
        object Below: WebViewCellPosition()
    }

    //================================== Property ==================================//
    @Inject lateinit var viewModel: NodeContentViewModelIO

    // Taken from the activity, so every page in that activity shares one instance; it carries
    // child-node presentation and dismissal between the pages and the overlay. activity!! throws
    // on a first read while the fragment is detached.
    internal val _shareViewModel: NodeShareViewModelIO by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(activity!!).get(NodeShareViewModel::class.java)
    }
    // Looked up on first read; view!! throws if read before a view exists, and because lazy caches
    // the first result, the same instance is returned even after that view is destroyed.
    val recyclerView: ArticleContentRecyclerView by lazy {
        view!!.findViewById<ArticleContentRecyclerView>(R.id.recyclerView_content)
    }

    // Sum of vertical scroll deltas since the last reset. It goes back to 0 on page selection, on
    // an idle unselection, and when the over-scroll decor reports a positive offset.
    internal var _yPos = 0

    // The style type and the event of the latest scroll (ContentStateConsumer)
    internal var nodeId: String? = null
    internal var nodeData: RecyclerViewScrollEvent? = null

    // RecyclerView ItemDecoration
    private var _decoration: RecyclerView.ItemDecoration? = null

    // Mirrors viewModel.hasVideoPlaying. While it is true, web view cell snapping is skipped and
    // the orientation listener lets the sensor rotate the activity.
    internal var _hasVideoPlaying = false

    // The RecyclerView, the visible-position lookups and the smooth scroller all use this one
    // instance, so every position calculation here reads the same layout state.
    internal val _layoutManager by lazy {
        WrapContentLinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
    }
    // Requires the injected view model at first use.
    internal val _adapter by lazy { CellListAdapter(viewModel.cellItems, viewModel, dispatcher) }

    // The header icon moves at half the scroll speed: a cell whose top is at -300 px gets
    // translationY 150.
    private val _parallaxRate = 2f

    // Decides whether this page resumes its session, tracks its screen, resets its web view state,
    // forwards child presentations and hides the header when its view is destroyed.
    override var isActive: Boolean = false

    override val disposeBag: CompositeDisposable = CompositeDisposable()

    // Kept so that registering again first disables the previous listener, and so that
    // onDestroyView can disable it.
    private var orientationListener: OrientationEventListener? = null

    var keyboardManager = KeyboardVisibilityObserver(this)

    // Holds what the store's register returns; onDestroyView calls and clears it so a destroyed
    // view stops receiving interactions.
    private var unsubscribe: (() -> Unit)? = null

    // Null until reloadChildData receives a present action with a direction. Every use is
    // null-safe, so annotation interactions do nothing on pages without a panel.
    internal var annotationBehavior: AnnotationBehavior? = null

    init {
        Logger.debug("init NodeContentFragment")
    }

    // SNAP_TO_START puts the target cell at the top edge. A single instance is reused, and each
    // caller sets targetPosition before startSmoothScroll.
    internal val _smoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    internal var _webViewCellPosition: WebViewCellPosition = WebViewCellPosition.Above

    // Reads always come from viewModel.store, so assigning dispatcher has no effect on what is read.
    override var dispatcher: InteractionDispatcher? = null
        get() = viewModel.store

    // The adapter receives the same four values as the list itself.
    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        recyclerView.setPadding(left, top, right, bottom)

        _adapter.setPadding(left, top, right, bottom)
    }

    // 從非可見到可見
    override fun onPageSelected() {
        // Scroll-dependent state is reset before the view model shows the header, because the
        // parallax and web view logic assume the list starts again at position 0.
        this._yPos = 0

        _layoutManager.scrollToPosition(0)

        this._webViewCellPosition = WebViewCellPosition.Above

        // The web views now on screen are made touchable again, whatever state the last snap left
        // them in.
        findVisibleWebView().forEach {
            it.isTouchable = true
        }

        viewModel.setTopView()

        viewModel.showHeader()

        viewModel.resetSession()

        // A page put on screen with its article in sends its screen view (one still loading sends it once loaded).
        viewModel.trackScreen()
    }

    // Every subscription ends at DESTROY; those that touch views pass through runNewThreadToUi
    // first. Registration with the store comes last, after all streams are subscribed.
    @SuppressLint("CheckResult")
    override fun bindEvents() {
        super.bindEvents()

        // Without an item animator, change notifications redraw cells without animation.
        recyclerView.itemAnimator = null

        // Hide/Show header cell
        _shareViewModel.nextIssueUpdate
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .subscribe {
                viewModel.showTopView()
            }

        // update decoration
        Observable.merge(
            _shareViewModel.childNodeDidPresent,
            _shareViewModel.isReadCountPageOpen,
            _shareViewModel.childNodeDidDismiss,
            _shareViewModel.nextIssueUpdate)
            .debounce(200, TimeUnit.MILLISECONDS)
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .subscribe {
                // The 200 ms debounce turns a burst of these four events into one rebuild. Posting
                // defers it until the list's current layout pass ends, and the rebuild always uses
                // the default typeIdA style.
                recyclerView.post {
                    reloadRecyclerViewDecoration(createDecoration())
                }
            }

        // Jumps without animation, unlike scrollToPosition below, which animates through the
        // snap-to-start scroller.
        viewModel.scrollToTop
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .runNewThreadToUi()
            .subscribe {
                _layoutManager.scrollToPosition(0)
            }

        // distinctUntilChanged skips the rebuild when the same style type arrives twice in a row.
        viewModel.reloadStyleType
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .distinctUntilChanged()
            .subscribe {
                reloadRecyclerViewDecoration(createDecoration(it))
            }

        // Scroll
        viewModel.scrollToPosition
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .subscribe {
                // The requested position is snapped to the top edge of the list.
                _smoothScroller.targetPosition = it
                _layoutManager.startSmoothScroll(_smoothScroller)
            }

        viewModel.childNodeDidPresent
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .runNewThreadToUi()
            .subscribe {
                // A child node opening from this page closes any open annotation panel.
                annotationBehavior?.hide(null)
            }

        // reload data
        viewModel.reloadAdapterData
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .delay(100, TimeUnit.MILLISECONDS)
            .runNewThreadToUi()
            .filter { isAdded }
            .subscribe {
                // When the event carries a value, its updates are applied to the adapter item by
                // item; otherwise the whole set is redrawn. The 100 ms delay runs before the
                // isAdded check, so results that land after detachment are dropped.
                it.value?.run {
                    dispatchUpdatesTo(_adapter)
                } ?: _adapter.notifyDataSetChanged()
                // The fixed-size list lays out dispatched updates outside a window layout pass; this
                // one follows them, so a cell attached by them (the header) sees its global layout.
                recyclerView.requestLayout()
            }

        // Only the page on screen returns its web view state to Above.
        viewModel.resetWebViewCell
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .runNewThreadToUi()
            .filter { isActive }
            .subscribe {
                _webViewCellPosition = WebViewCellPosition.Above
            }

        // video
        viewModel.hasVideoPlaying
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .filter { isAdded }
            .subscribe {
                // Filtered on isAdded, so a detached fragment keeps its last value.
                _hasVideoPlaying = it
            }

        // Only web views currently laid out on screen change; cells off screen keep their previous
        // touch state.
        viewModel.webViewTouchable
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .runNewThreadToUi()
            .subscribe { touchable ->
                findVisibleWebView().forEach { it.isTouchable = touchable }
            }

        viewModel.notifyItemChanged
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .runNewThreadToUi()
            .subscribe {
                _adapter.notifyItemChanged(it)
            }

        viewModel.notifyDataSetChanged
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .runNewThreadToUi()
            .subscribe {
                _adapter.notifyDataSetChanged()
            }

        // Interactions from the view model are posted back through the store, where this fragment,
        // as a registered receiver, gets them in onInteraction.
        viewModel.interactions
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .runNewThreadToUi()
            .subscribe {
                dispatch(it)
            }

        // Style updates re-run the web view snapping unless a video is playing.
        viewModel.articleStyleType
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .runNewThreadToUi()
            .filter { !_hasVideoPlaying }
            .subscribe {
                handleMultimediaWebViewCellScrolling(it)
            }

        viewModel.stopScroll
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .runNewThreadToUi()
            .subscribe {
                recyclerView.stopScroll()
            }

        // Zero distances are filtered out, so no smoothScrollBy call is made for them.
        viewModel.scrollBy
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .runNewThreadToUi()
            .filter { it != 0 }
            .subscribe {
                recyclerView.smoothScrollBy(0, it)
            }

        // When a child node is dismissed, a page that is not itself a child node runs
        // onPageSelected again: it returns to the top and resets its session.
        _shareViewModel.childNodeDidDismiss
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .filter { !viewModel.isChildNode }
            .runNewThreadToUi()
            .subscribe {
                onPageSelected()
            }

        // The page on screen sends its screen view once its article is in (ParentScreenTracker: no child node open).
        viewModel.articlesResult()
            .filter { isActive }
            .map { false }
            .runNewThreadToUi()
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .subscribe(ParentScreenTracker(this))

        // Cell events: the header's gallery and video buttons, the share targets; the style's page colours
        (viewModel as? NodeContentViewModel)?.let { cells ->
            cells.colorRelay.runNewThreadToUi().bindUntilEvent(this, FragmentEvent.DESTROY).subscribe(ScrollPositionConsumer(this))
            // These relays belong to NodeContentViewModel only; with any other
            // NodeContentViewModelIO the cast gives null and none of the four is subscribed.
            cells.galleryStartRelay.bindUntilEvent(this, FragmentEvent.DESTROY).subscribe(NodeHeaderImageClickConsumer(this))
            cells.videoButtonClickRelay.bindUntilEvent(this, FragmentEvent.DESTROY).subscribe(VideoClickConsumer(this))
            cells.articleActionRelay.bindUntilEvent(this, FragmentEvent.DESTROY).subscribe(SnsItemConsumer(this))
        }

        // Showing or hiding the keyboard triggers a new layout of the list.
        keyboardManager.observeKeyboardState()
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .runNewThreadToUi()
            .subscribe {
                recyclerView.requestLayout()
            }

        // The dispatcher getter returns viewModel.store, so this registers with the store.
        unsubscribe = dispatcher?.register(this)
    }

    // The list gets its adapter and layout manager before data is requested, so the first reload
    // has an adapter to update.
    override fun setupViews() {
        super.setupViews()

        initRecyclerView()

        this.reloadData()
    }

    //================================== Functions ==================================//
    open fun dispatch(interaction: Interaction) {
        // With a null store the interaction is dropped.
        dispatcher?.post(interaction)
    }

    // AnnotationLinkItem opens the panel with a dismiss callback to the view model;
    // AnnotationCellData closes it; PlaceholderItem is turned into an AnnotationCellData and
    // posted, so it comes back here and closes the panel; PlaceholderCellData pushes its spacing
    // into the adapter's positionRelay. Other interactions are ignored.
    override fun onInteraction(interaction: Interaction) {
        when (interaction) {
            is AnnotationLinkItem -> {
                val annotation = interaction.annotation
                val onDismiss = { viewModel.annotationDidDismiss(interaction) }
                annotationBehavior?.run {
                    show(annotation, onDismiss)
                }
            }

            is AnnotationCellData -> {
                annotationBehavior?.run {
                    hide(null)
                }
            }

            is PlaceholderItem -> dispatch(AnnotationCellData())

            is PlaceholderCellData -> {
                _adapter.positionRelay.accept(interaction.spacing)
            }

            else -> Unit
        }
    }

    // Returns true when there is no panel or the panel reports shouldHide. Otherwise it posts
    // AnnotationCellData, which closes the panel through onInteraction, and returns false.
    open fun onBackPressed(): Boolean {
        val shouldHide = annotationBehavior?.run {
            shouldHide()
        } ?: true

        return if (shouldHide) {
            true
        } else {
            dispatch(AnnotationCellData())
            false
        }
    }

    // 從可見到不可見
    override fun onPageUnselected(isIdle: Boolean) {
        Logger.debug("onPageUnselected Called")
        // The followed video stops on every unselection; the scroll reset and cell refresh below
        // happen only when isIdle is true.
        viewModel.stopFollowedVideo()

        this.resetNodeContentPosition(isIdle)

        if (isIdle) {
            // Web view and map cells are collected by position and rebound one by one.
            _adapter.cellItems.mapIndexedNotNull { index, cellItem ->
                if (cellItem is WebViewCellViewModelIO || cellItem is ArticleMapItem) index else null
            }.forEach {
                _adapter.notifyItemChanged(it)
            }
        }
    }

    open fun onPageChangedByScrolling() {
        viewModel.sendArticleContentPositionRecord()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered once the activity exists, because the listener is built from the fragment's
        // context.
        registerOrientationListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Only inline video views that are playing or muted receive the new orientation; the
        // others are left as they are.
        viewModel.videoCells.filter { it is InlineVideoView }
                .map { it as InlineVideoView }.filter { newConfig != null }.forEach {
                    if (newConfig != null) {
                        if (it.isPlaying().value || it.isMuted) {
                            it.onVideoAction(VideoAction.OrientationChanged(newConfig.orientation))
                        }
                    }
                }
    }

    override fun onDestroy() {
        // Videos are released before the recycled views are cleared and the fragment is destroyed.
        videoCellViewModelAction(VideoAction.ReleaseVideo)

        recyclerView.recycledViewPool.clear()

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Only the active page hides the header as its view goes away.
        if (isActive) viewModel.hideHeader()

        unsubscribe?.invoke()

        unsubscribe = null

        unregisterOrientationListener()

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Logger.debug("onPause [isActive = $isActive]  ${viewModel.nodeId}")

        // Session and videos pause on every pause, but onResume resumes the session only on the
        // active page and resumes no video.
        viewModel.pauseSession()

        videoCellViewModelAction(VideoAction.PauseVideo)
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("onResume [isActive = $isActive]  ${viewModel.nodeId}")

        if (isActive) {
            viewModel.resumeSession()
        }
    }

    override fun setupAppComponent(appComponent: AppComponent) {
        super.setupAppComponent(appComponent)

        // Injection fills viewModel, which _adapter, dispatcher and most subscriptions read on
        // first use.
        appComponent.inject(this)
    }

    fun reloadData() {
        Logger.debug("reloadData")

        viewModel.requestData()
    }

    // The session is updated before the annotation panel is built for the same action.
    fun reloadChildData(presentViewAction: ChildNodePresentViewAction) {
        Logger.debug("reloadChildData $presentViewAction")

        viewModel.updateSession(presentViewAction)

        buildAnnotationView(presentViewAction)
    }

    private fun buildAnnotationView(presentViewAction: ChildNodePresentViewAction) {
        // Without a direction nothing is built, and any earlier annotationBehavior stays in place.
        val fromDirection = presentViewAction.fromDirection ?: return

        // Requires the view to exist and to contain a LinearLayout with this id; the non-null cast
        // throws otherwise.
        val containerView = view?.findViewById<View>(R.id.linear_container) as LinearLayout
        // Right and Left map to their own panel sides; any other direction gets Center.
        val side = when (fromDirection) {
            is ChildNodePresentDirection.Right -> AnnotationBehavior.Side.Right()
            is ChildNodePresentDirection.Left -> AnnotationBehavior.Side.Left()
            else -> AnnotationBehavior.Side.Center()
        }
        val behavior = AnnotationBehavior(containerView, side)
        // Tapping close first hides the panel; its completion then asks the view model to dismiss
        // the child node from the same direction.
        behavior.closeView.clicks()
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .subscribe {
                behavior.hide {
                    viewModel.dismissChildNode(fromDirection)
                }
            }
        annotationBehavior = behavior
    }

    private fun registerOrientationListener() {
        // Disabling any earlier listener first means at most one listener from here is running.
        orientationListener?.disable()

        val listener = object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(orientation: Int) {
                // Readings are ignored while no video plays. Once one does, the activity hands
                // rotation to the sensor, and nothing in this class sets it back.
                if (!_hasVideoPlaying) return
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
        // On a device that cannot detect orientation, the listener is kept but never enabled.
        if (listener.canDetectOrientation()) {
            listener.enable()
        }
        orientationListener = listener
    }

    private fun unregisterOrientationListener() {
        orientationListener?.disable()
    }

    // Returns null when the fragment is not added, and reloadRecyclerViewDecoration then only
    // removes the current decoration. typeIdP and typeIdG get their own values; any other style,
    // including the default typeIdA, takes the last branch. All three branches pass the same list
    // of excluded view types.
    internal fun createDecoration(styleType: String = ContentIds.typeIdA): RecyclerView.ItemDecoration? {
        if (!isAdded) return null

        val excludedViewTypes = listOf(
            ItemTypes.HeaderSpacing,
            ItemTypes.Title,
            ItemTypes.Subtitle,
            ItemTypes.Author,
            ItemTypes.Date,
            ItemTypes.CoverImage,
            ItemTypes.Video,
            ItemTypes.Quote,
            ItemTypes.RelatedArticles,
            ItemTypes.Footer,
            ItemTypes.Annotation,
            ItemTypes.Advertisement,
            ItemTypes.Loading
        )

        return when (styleType) {
            // typeIdP passes zero for the first two values and shares its third with the default
            // branch.
            ContentIds.typeIdP -> ViewTypeExcludingDecoration(
                0,
                0,
                resources.getDimensionPixelSize(2131099937),
                excludedViewTypes
            )

            ContentIds.typeIdG -> ViewTypeExcludingDecoration(
                resources.getDimensionPixelSize(2131099940),
                resources.getDimensionPixelSize(2131099939),
                resources.getDimensionPixelSize(2131099938),
                excludedViewTypes
            )

            else -> ViewTypeExcludingDecoration(
                resources.getDimensionPixelSize(2131099940),
                resources.getDimensionPixelSize(2131099939),
                resources.getDimensionPixelSize(2131099937),
                excludedViewTypes
            )
        }
    }

    // Pairs every scroll event with the style type in force; switchMap drops the previous scroll
    // subscription whenever a new distinct style arrives. Nothing is emitted until reloadStyleType
    // emits. Each subscriber below subscribes its own chain.
    private fun contentDidScroll(): Observable<Pair<String, RecyclerViewScrollEvent>> {
        return viewModel.reloadStyleType
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { styleType ->
                RxRecyclerView.scrollEvents(recyclerView)
                    .map { scrollEvents -> Pair(styleType, scrollEvents) }
            }
            .runNewThreadToUi()
    }

    private fun initRecyclerView() {
        // Declares that the list's size does not depend on its contents, which the keyboard and
        // reload handlers answer with requestLayout.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = _layoutManager
        recyclerView.adapter = _adapter

        val overScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(
            recyclerView,
            OverScrollDecoratorHelper.ORIENTATION_VERTICAL
        )

        // The first decoration uses the default style until reloadStyleType sends a different one.
        reloadRecyclerViewDecoration(createDecoration())

        val contentDidScroll = contentDidScroll()

        // Scrolling down 40 px and then up 15 px leaves _yPos at 25.
        contentDidScroll
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .filter { (_, scrollEvents) -> scrollEvents.dy() != 0 }
            .subscribe { (_, scrollEvents) ->
                _yPos += scrollEvents.dy()
            }

        // Every scroll event, including zero-delta ones, updates the header icon's parallax.
        contentDidScroll
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .subscribe { (_, scrollEvents) ->
                handleParallaxEffectForHeaderCell(scrollEvents)
            }

        // Each scroll event replaces the previous scroll-state subscription, so every state change
        // is paired with the style of the latest scroll event.
        val scrollStateChanges = contentDidScroll
            .switchMap { (styleType, _) ->
                RxRecyclerView.scrollStateChanges(recyclerView)
                    .map { Pair(it, styleType) }
            }
        // A change in scroll state re-runs the web view snapping unless a video is playing.
        scrollStateChanges
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .runNewThreadToUi()
            .filter { !_hasVideoPlaying }
            .map { it.second }
            .subscribe {
                handleMultimediaWebViewCellScrolling(it)
            }

        // A positive over-scroll offset resets the offset, so _yPos starts again from 0 at the top
        // of the list.
        overScrollDecor.setOverScrollUpdateListener { _, _, offset ->
            if (offset > 0) _yPos = 0
        }

        // Only the active page forwards a child presentation to the activity-scoped share view
        // model. The overlay's fragment, subscribed at the step below, then reloads from it; the
        // pages under the overlay keep their article.
        val childNodePresent = viewModel.childNodeDidPresent
            .filter { isActive }
        childNodePresent
            .runNewThreadToUi()
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .subscribe {
                _shareViewModel.childNodeDidPresent.accept(it)
            }

        // parentFragment is checked on each emission, so only a fragment inside
        // OpinionOverlayFragment reloads its child data.
        _shareViewModel.childNodeDidPresent
            .filter { parentFragment is OpinionOverlayFragment }
            .runNewThreadToUi()
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .subscribe {
                reloadChildData(it)
            }
    }

    // The previous decoration is removed before the new one is added, so at most one decoration
    // set here is on the list; null leaves none.
    internal fun reloadRecyclerViewDecoration(decoration: RecyclerView.ItemDecoration?) {
        this._decoration?.run {
            recyclerView.removeItemDecoration(this)
        }
        decoration?.run {
            recyclerView.addItemDecoration(this)
        }
        this._decoration = decoration
    }

    //================================== Events ==================================//
    // MARK: performed follow webview scrolling
    private fun handleMultimediaWebViewCellScrolling(articleStyleType: String) {
        // visibleCount is the gap between the first and last visible positions, so 0 means a
        // single cell fills the screen; first 3 and last 5 give 2.
        val firstVisible = _layoutManager.findFirstVisibleItemPosition()
        val visibleCount = abs(firstVisible - _layoutManager.findLastVisibleItemPosition())

        // Only the typeIdP style acts here; other styles leave the web view state unchanged.
        if (articleStyleType == ContentIds.typeIdP) {

            val visibleWebViews = findVisibleWebView()
            // True only when the first visible cell is a web view cell in full-width mode.
            val firstVisibleIsWebView = _adapter.cellItems.getOrNull(firstVisible)?.let {
                it as? WebViewCellViewModelIO
            }?.takeIf { it.isFullWidthMode } != null

            Logger.debug("firstVisible = $firstVisible, visibleCount = $visibleCount, visibleWebViews = ${visibleWebViews.size}")

            // First VisibleItem is Webview cell
            if (firstVisibleIsWebView) {
                Logger.debug("first visible cell is webview view cell")

                visibleWebViews.forEach {
                    // A web view is touchable only while it is the single visible cell.
                    it.isTouchable = visibleCount == 0
                }

                // Only the step from Above snaps the cell to the top; Center and Below start no
                // new scroll.
                when (_webViewCellPosition) {
                    WebViewCellPosition.Above -> {
                        _webViewCellPosition =
                                WebViewCellPosition.Center

                        recyclerView.stopScroll()
                        _smoothScroller.targetPosition = firstVisible
                        _layoutManager.startSmoothScroll(_smoothScroller)
                    }

                    else -> Unit
                }

                // With any other cell also visible the state becomes Below, even straight after a
                // snap began: Above with positions 4 to 5 visible snaps to 4 and ends as Below.
                if (visibleCount > 0) {
                    _webViewCellPosition = WebViewCellPosition.Below
                }

            } else { // webview cell scroll away

                // The next cell only has to be a web view cell; full-width mode is not checked
                // here.
                val nextCell = _adapter.cellItems.getOrNull(firstVisible + 1)
                val isNextCellMultimediaHeader = nextCell is WebViewCellViewModelIO

                // Coming back up from below a web view cell, the list snaps to it and it becomes
                // touchable.
                if (isNextCellMultimediaHeader && _webViewCellPosition == WebViewCellPosition.Below) {
                    // scroll down to webview cell
                    val targetPosition = firstVisible + 1

                    _webViewCellPosition =
                            WebViewCellPosition.Center

                    recyclerView.stopScroll()
                    _smoothScroller.targetPosition = targetPosition
                    _layoutManager.startSmoothScroll(_smoothScroller)

                    visibleWebViews.forEach { it.isTouchable = true }

                    Logger.debug("from bottom of web to header cell")
                } else {
                    // In any other case the state returns to Above and the visible web views stop
                    // taking touches.
                    _webViewCellPosition =
                            WebViewCellPosition.Above

                    visibleWebViews.forEach { it.isTouchable = false  }

                    Logger.debug("above web cell")
                }
            }
        }
    }

    // 滾到最上方右上方 Icon 需 slide out
    private fun handleParallaxEffectForHeaderCell(scrollEvents: RecyclerViewScrollEvent) {
        // lastV equals the last visible position whenever that is not before the first; cells
        // without a view are skipped.
        val firstV = _layoutManager.findFirstVisibleItemPosition()
        val lastV = firstV + abs(firstV - _layoutManager.findLastVisibleItemPosition())

        for (index in firstV..lastV) {
            val cellItem = scrollEvents.view()
                .layoutManager
                ?.findViewByPosition(index)
                ?: continue
            // Cells that lack the top icon frame are skipped.
            val topIcon = cellItem.findViewById<FrameLayout>(R.id.frame_top_icon) ?: continue
            scrollEvents.view().clipChildren = true
            topIcon.run {
                // A cell top at -200 px gives 100; a top at 50 px gives -25, which is clamped to 0
                // so the icon never moves up.
                var yPos = -cellItem.top / _parallaxRate // move to parallax effect
                if (yPos > 0) Unit else yPos = 0f
                translationY = yPos

                cellItem.findViewById<View>(R.id.view_blur)
                    ?.alpha = 1 - cellItem.bottom / deviceHeight()
            }
        }
    }

    private fun videoCellViewModelAction(action: VideoAction) {
        // Only InlineVideoView cells receive the action; other video cells are left out.
        viewModel.videoCells
            .filter { it is InlineVideoView }
            .map { it as InlineVideoView }
            .forEach {
                it.onVideoAction(action)
            }
    }

    private fun resetNodeContentPosition(isIdle: Boolean) {
        // Does nothing unless the fragment is added and the pager is idle.
        if (isAdded && isIdle) {
            viewModel.hideHeader()

            // Any exception in these steps is swallowed, so a failure part way leaves the later
            // steps undone.
            try {
                this._yPos = 0

                recyclerView.scrollToPosition(0)

                _webViewCellPosition =
                        WebViewCellPosition.Above

                findVisibleWebView().forEach { it.isTouchable = true }

                _adapter.cellItems
                        .filter { it is WebViewCellViewModelIO }
                        .map { it as WebViewCellViewModelIO }
                        .forEach { it.itemId() }
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    // Covers the inclusive range from the first to the last visible position: first 2 and last 4
    // check positions 2, 3 and 4. Positions without a laid-out view or without the web view id are
    // dropped.
    internal fun findVisibleWebView(): List<InkstoneWebView> {
        val firstVisible = _layoutManager.findFirstVisibleItemPosition()
        val visibleCount = abs(firstVisible - _layoutManager.findLastVisibleItemPosition())

        return (firstVisible..(firstVisible + visibleCount))
            .mapNotNull { position ->
                _layoutManager.findViewByPosition(position)?.findViewById<InkstoneWebView>(R.id.flexible_webView_other)
            }
    }
}

/*
 * Shows a child article in an embedded NodeContentFragment beside a compact editor opinion for one
 * side, with close, dismiss and share buttons, and mirrors that layout for the direction the child
 * was presented from. Present actions enter through presentView, which forwards them to the
 * opinion view model and the content fragment. If the fragment is not yet added, presentView parks
 * one action until onStart. bindEvents subscribes to both view models, each subscription bound
 * until DESTROY. presentDirection drives layoutForState and window touchability, the two opinion
 * data streams fill the left and right opinion views, and button taps call back into the view
 * models.
 */
package com.daltavel.inkstone.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.gigamole.library.ShadowLayout
import com.jakewharton.rxbinding2.view.clicks
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentViewModelIO
import com.daltavel.inkstone.component.home.NodeShareViewModelIO
import com.daltavel.inkstone.binding.ImageBindingAdapters
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.util.filterNull
import com.daltavel.inkstone.util.getCompatColor
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.view.widget.BubbleView
import com.daltavel.inkstone.view.widget.CompactEditorOpinionBinder
import com.daltavel.inkstone.view.widget.CompactEditorOpinionView
import com.daltavel.inkstone.view.widget.EditorOpinionData
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class OpinionOverlayFragment : BaseLayoutFragment(R.layout.fragment_opinion), DisposableIO {

    /**
     * NONE mode takes no lock, so first access must come from one thread; the overlay uses this
     * model for the pending child id and for dismissing.
     */
    internal val _shareViewModel: NodeShareViewModelIO by lazy(
        LazyThreadSafetyMode.NONE,
        NodeShareViewModelProvider(this, this)
    )
    internal val _viewModel: OpinionNodeContentViewModelIO by lazy(
        LazyThreadSafetyMode.NONE,
        OpinionNodeViewModelProvider(this, this)
    )
    internal val _nodeContentFragment: NodeContentFragment by lazy(NodeContentFragmentInit(this))
    private val _contentGroup: FrameLayout by lazy(OpinionContentGroupProvider(this))
    internal val _closeButton: TextView by lazy(OpinionCloseButtonProvider(this))
    /**
     * These wrap the provider's invoke() in !!, so a null result throws on first access instead of
     * yielding a null view.
     */
    private val _dismissOverlayButton: View by lazy { DismissOverlayProvider(this).invoke()!! }
    internal val _shareButton: RelativeLayout by lazy { ShareButtonInit(this).invoke()!! }
    internal val _leftOpinionGroup: ShadowLayout by lazy(LeftOpinionGroupProvider(this))
    internal val _rightOpinionGroup: ShadowLayout by lazy { ShadowLayoutInit(this).invoke()!! }
    internal val _leftOpinion: CompactEditorOpinionView by lazy { LeftOpinionProvider(this).invoke()!! }
    internal val _rightOpinion: CompactEditorOpinionView by lazy { OpinionNodeViewInit(this).invoke()!! }
    private val cachedViews = HashMap<Int, View>()

    /**
     * Returns the cached view or looks it up in the fragment's view and caches it; a miss returns
     * null uncached, so a later call retries.
     */
    fun findCachedViewById(id: Int): View? = cachedViews[id] ?: view?.findViewById<View>(id)?.also { cachedViews[id] = it }

    private var pendingPresentAction: ChildNodePresentViewAction? = null
    private val disposables = CompositeDisposable()
    override val disposeBag: CompositeDisposable
        get() = disposables

    /**
     * Present an action that arrived before the fragment was added
     */
    private fun presentPendingAction() {
        // The field is cleared before presentView because presentView stores the action again when
        // the fragment is still not added; clearing afterwards would drop it.
        pendingPresentAction?.let {
            pendingPresentAction = null
            presentView(it)
        }
    }

    /**
     * Enable or disable touch input on the host activity's window
     */
    internal fun setWindowTouchable(isTouchable: Boolean) {
        // Does nothing without an activity; FLAG_NOT_TOUCHABLE makes the whole window ignore
        // touches until cleared.
        activity?.let {
            if (isTouchable) {
                it.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                it.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
        }
    }

    override fun bindEvents() {
        // After super's bindings, the first reloadAdapterData emission, delayed 100 ms, reveals
        // the content view hidden in onViewCreated; take(1) makes this a one-shot.
        super.bindEvents()

        (
            _nodeContentFragment.viewModel.reloadAdapterData
                .map { Unit }
                .delay(100, TimeUnit.MILLISECONDS)
                .take(1)
                .bindUntilEvent(this, FragmentEvent.DESTROY)
        ).runNewThreadToUi()
            .subscribe {
                // Reveal the node content once its article has loaded
                _nodeContentFragment.view?.visibility = View.VISIBLE
            }

        // A child article picked in the overlay's page is kept as the pending child
        (
            _nodeContentFragment.viewModel.childNodeDidPresent
                .bindUntilEvent(this, FragmentEvent.DESTROY)
        ).runNewThreadToUi()
            .subscribe { _shareViewModel.updatePendingChildId(it.childNid) }

        (
            _viewModel.childNodeDidPresent
                .bindUntilEvent(this, FragmentEvent.DESTROY)
        ).runNewThreadToUi()
            .subscribe { presentView(it) }

        (
            _viewModel.lhsEditorOpinionData
                .filterNull()
                .distinctUntilChanged()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
        ).runNewThreadToUi()
            .subscribe {
                // Both opinion streams drop nulls and repeats, so a view is rebound only when its
                // side's data changes: lhs data goes to the left view, rhs to the right.
                bindOpinionView(_leftOpinion, it)
            }

        (
            _viewModel.rhsEditorOpinionData
                .filterNull()
                .distinctUntilChanged()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
        ).runNewThreadToUi()
            .subscribe { bindOpinionView(_rightOpinion, it) }

        (
            _viewModel.presentDirection
                .bindUntilEvent(this, FragmentEvent.DESTROY)
        ).runNewThreadToUi()
            .filterNull()
            .subscribe { layoutForState(it) }

        (
            _viewModel.nodeDidShare
                .bindUntilEvent(this, FragmentEvent.DESTROY)
        ).runNewThreadToUi()
            .subscribe(ArticleShareConsumer(this))

        // Picks the opinion group opposite the direction and, only if it is visible, passes true,
        // so this stream only ever clears FLAG_NOT_TOUCHABLE. Example after layoutForState: Left
        // maps to the shown right group, restoring touches; Single maps to the hidden left group,
        // so nothing happens.
        _viewModel.presentDirection
            .filterNull()
            .map { direction ->
                when (direction) {
                    is ChildNodePresentDirection.Left -> _rightOpinionGroup
                    else -> _leftOpinionGroup
                }
            }
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .filter { it.visibility == View.VISIBLE }
            .map { true }
            .subscribe { setWindowTouchable(it) }

        // A tap on the shown opinion group asks for the other side; the view model's
        // childNodeDidPresent (above) then presents it.
        _viewModel.presentDirection
            .filterNull()
            .switchMap(OpinionDirectionMapper(this))
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .doOnNext(OpinionGroupHideConsumer(this))
            .subscribe(ShadowItemConsumer(this))

        // A tap on either the close button or the dismiss-overlay button dismisses the child node.
        _closeButton.clicks()
            .mergeWith(_dismissOverlayButton.clicks())
            .bindUntilEvent(this, FragmentEvent.DESTROY)
            .subscribe { _shareViewModel.dismissChildNode() }

        _shareButton.clicks()
            .bindUntilEvent(this, FragmentEvent.DESTROY).subscribe {
                _viewModel.shareContent(null)
            }
    }

    override fun setupViews() {
        super.setupViews()
        // The right view's bubble starts from the right and the left view's from the left;
        // bindOpinionView sets the bubble color but not this direction.
        _rightOpinion.bubbleView.startDirection = BubbleView.Direction.Right
        _leftOpinion.bubbleView.startDirection = BubbleView.Direction.Left
    }

    fun isContentExpanded(): Boolean {
        // Returns whatever the embedded content fragment's onBackPressed returns, and calling it
        // runs that handler.
        return _nodeContentFragment.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The fragment is added by onStart, so a parked action is replayed here; presentView still
        // checks isAdded.
        presentPendingAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until the delayed reloadAdapterData subscription shows it; if the content
        // fragment has no view yet, the ?. skips the hide.
        _nodeContentFragment.view?.visibility = View.INVISIBLE
    }

    /**
     * When added, sets the direction, reloads parent data only if the parent article id is
     * non-null, then reloads the child; otherwise parks the action, replacing any earlier one.
     */
    fun presentView(presentViewAction: ChildNodePresentViewAction) {
        if (isAdded) {
            _viewModel.setPresentDirection(presentViewAction.fromDirection)
            presentViewAction.parentArticle.id?.let { _viewModel.reloadParentNodeData(it) }
            _nodeContentFragment.reloadChildData(presentViewAction)
        } else {
            pendingPresentAction = presentViewAction
        }
    }

    /**
     * Example for Left: dismiss button at parent right, close button gravity right with the left
     * tip, share button bottom right with a 10dp right margin, content with only a right margin,
     * child padding left and root padding right, and only the right opinion group shown. Other
     * directions mirror this; Single hides both groups.
     */
    internal fun layoutForState(direction: ChildNodePresentDirection) {
        val isLeft = direction is ChildNodePresentDirection.Left
        val isSingle = direction is ChildNodePresentDirection.Single
        val contentHorizontalPadding =
            context.resources.getDimensionPixelSize(R.dimen.default_spacing_mid)
        val childCommentPadding =
            context.resources.getDimensionPixelSize(R.dimen.keyline_small_planet)
        val rootCommentPadding =
            context.resources.getDimensionPixelSize(R.dimen.keyline_standard)

        // The opposite rule is removed first because these params keep rules from earlier calls;
        // with both parent sides set, the view would stretch across.
        _dismissOverlayButton.layoutParams =
            (_dismissOverlayButton.layoutParams as RelativeLayout.LayoutParams).apply {
                removeRule(if (isLeft) RelativeLayout.ALIGN_PARENT_LEFT else RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(if (isLeft) RelativeLayout.ALIGN_PARENT_RIGHT else RelativeLayout.ALIGN_PARENT_LEFT)
            }

        _closeButton.layoutParams = (_closeButton.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = if (isLeft) Gravity.RIGHT else Gravity.LEFT
        }
        _closeButton.setText(if (isLeft) R.string.ink_sharing_tip_left else R.string.ink_sharing_tip_right)

        _shareButton.apply {
            visibility = View.VISIBLE
            (layoutParams as RelativeLayout.LayoutParams).apply {
                // The !isLeft tests pick the same side as the dismiss button, so Left puts the
                // share button right; ALIGN_PARENT_BOTTOM may be swapped for ABOVE below.
                removeRule(if (!isLeft) RelativeLayout.ALIGN_PARENT_RIGHT else RelativeLayout.ALIGN_PARENT_LEFT)
                addRule(if (!isLeft) RelativeLayout.ALIGN_PARENT_LEFT else RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                bottomMargin = 13.dpToPx()
                leftMargin = if (isLeft) 0 else 10.dpToPx()
                rightMargin = if (isLeft) 10.dpToPx() else 0
            }
        }

        _contentGroup.layoutParams = (_contentGroup.layoutParams as RelativeLayout.LayoutParams).apply {
            // Only the side away from the direction gets default_spacing_mid: Left gives a right
            // margin, otherwise a left one.
            leftMargin = if (isLeft) 0 else contentHorizontalPadding
            rightMargin = if (!isLeft) 0 else contentHorizontalPadding
        }

        // Skipped while the content fragment is not added; OUTSIDE_OVERLAY draws the scrollbar at
        // the view edge, outside the padding just set.
        if (_nodeContentFragment.isAdded) {
            _nodeContentFragment.setContentPadding(
                if (isLeft) childCommentPadding else rootCommentPadding,
                0,
                if (isLeft) rootCommentPadding else childCommentPadding,
                0
            )
            _nodeContentFragment.recyclerView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        }

        _leftOpinionGroup.apply {
            // Both groups get BELOW the share button and 0.9 scale, and the group opposite the
            // direction is shadowed; the shown group's BELOW is replaced below.
            visibility = if (!isLeft && !isSingle) View.VISIBLE else View.GONE
            (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, _shareButton.id)
            setIsShadowed(!isLeft)
            scaleX = 0.9F
            scaleY = 0.9F
        }

        _rightOpinionGroup.apply {
            visibility = if (isLeft && !isSingle) View.VISIBLE else View.GONE
            (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, _shareButton.id)
            setIsShadowed(isLeft)
            scaleX = 0.9F
            scaleY = 0.9F
        }

        // Pin the shown opinion group to the bottom and stack the share button above it
        if (_leftOpinionGroup.visibility == View.VISIBLE || _rightOpinionGroup.visibility == View.VISIBLE) {
            // Picks the group the visibility rules above showed: right for Left, left otherwise.
            val visibleSide = if (isLeft) _rightOpinionGroup else _leftOpinionGroup
            (visibleSide.layoutParams as RelativeLayout.LayoutParams).apply {
                // BELOW must go because the share button is about to sit ABOVE this group, and
                // RelativeLayout rejects that circular dependency.
                removeRule(RelativeLayout.BELOW)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                bottomMargin = 20.dpToPx()
            }
            (_shareButton.layoutParams as RelativeLayout.LayoutParams).apply {
                // Removing ALIGN_PARENT_BOTTOM leaves ABOVE alone to place the button over the
                // group instead of pinned to the bottom.
                removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                val usedSide = if (isLeft) _rightOpinionGroup else _leftOpinionGroup
                addRule(RelativeLayout.ABOVE, usedSide.id)
            }
        }
    }

    internal fun bindOpinionView(view: CompactEditorOpinionView, opinion: EditorOpinionData) {
        // A null opinion color falls back to R.color.ink.
        val defaultColor = context.getCompatColor(R.color.ink)
        view.bubbleView.color = opinion.color ?: defaultColor
        ImageBindingAdapters.loadImage(view.profilePic, opinion.profilePic)
        CompactEditorOpinionBinder.bindOpinionText(view, opinion.authorName)
    }
}

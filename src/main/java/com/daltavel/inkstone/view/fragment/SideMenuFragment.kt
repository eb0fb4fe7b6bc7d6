/*
 * Hosts the side menu: a list of cells in a RecyclerView, a close button, four social icons, a
 * debug button, a next-issue panel and an app version label. bindEvents turns taps into view-model
 * calls and sends view-model and share-model streams to adapter refreshes or to helper consumers
 * built with this fragment. The consumers read state back through the internal getters. setupViews
 * wires the list, and recyclerViewShow and recyclerViewHide run the row fade. Each subscription
 * lives until the fragment's DESTROY event.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v7.widget.RecyclerView
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import com.jakewharton.rxbinding2.view.clicks
import com.daltavel.inkstone.R
import com.daltavel.inkstone.animation.ExponentialEaseOutInterpolator
import com.daltavel.inkstone.config.TimeoutConfig.shortDelayMillis
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.home.NodeShareViewModelIO
import com.daltavel.inkstone.component.sidemenu.SideMenuViewModelIO
import com.daltavel.inkstone.config.SocialUrls
import com.daltavel.inkstone.util.DeviceUtils
import com.daltavel.inkstone.util.appVersion
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.util.voidify
import com.daltavel.inkstone.adapter.CellListAdapter
import com.daltavel.inkstone.view.layoutmanager.WrapContentLinearLayoutManager
import com.daltavel.inkstone.view.widget.NextIssueView
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class SideMenuFragment : BaseLayoutFragment(R.layout.fragment_side_menu), DisposableIO {

    /**
     * Both view models are created lazily with no locking (LazyThreadSafetyMode.NONE), so the
     * first read must not race with another thread.
     */
    private val _shareViewModel: NodeShareViewModelIO by lazy(LazyThreadSafetyMode.NONE, SideMenuShareViewModelProvider(this, this))
    private val _sideMenuViewModel: SideMenuViewModelIO by lazy(LazyThreadSafetyMode.NONE, SideMenuViewModelProvider(this, this))

    override val disposeBag: CompositeDisposable = CompositeDisposable()

    /**
     * Each of these lazies runs its initializer on first read and keeps the result for the
     * fragment's lifetime, including a null result for the nullable ones.
     */
    private val _closeBtn by lazy(SideMenuCloseInit(this))
    private val _debugBtn by lazy(SideMenuDebugInit(this))
    private val _recyclerView: RecyclerView? by lazy(SideMenuRecyclerViewLookup(this))
    private val _facebookIcon by lazy(FacebookIconInit(this))
    private val _twitterIcon by lazy(SideMenuTwitterIconLookup(this))
    private val _instagramIcon by lazy(SideMenuInstagramIconLookup(this))
    private val _youtubeIcon by lazy(SideMenuYoutubeIconLazy(this))
    private val _nextIssueView: NextIssueView? by lazy(NextIssueViewLookup(this))
    private val _appVersion by lazy(AppVersionTextInit(this))
    private val _layoutManager: WrapContentLinearLayoutManager by lazy(SideMenuLayoutManagerFactory(this))
    private val _adapter: CellListAdapter by lazy(SideMenuPresenterInit(this))

    /* What the helpers read */
    internal val shareViewModel: NodeShareViewModelIO get() = _shareViewModel
    internal val sideMenuViewModel: SideMenuViewModelIO get() = _sideMenuViewModel
    internal val recyclerView: RecyclerView? get() = _recyclerView
    /**
     * The non-null assertion throws at the first read if the lookup produced null.
     */
    internal val nextIssueView: NextIssueView get() = _nextIssueView!!
    internal val adapter: CellListAdapter get() = _adapter

    private val recyclerViewAnimDuration = 500L
    private val recyclerViewItemDelay = 100L
    /**
     * Fixed at construction: 50dp converted to pixels is the offset each row slides up from.
     */
    private val recyclerViewItemTranslationY = (50F).dpToPx().toFloat()
    /**
     * Chosen once at construction: the exponential ease-out curve on Lollipop and later,
     * DecelerateInterpolator otherwise.
     */
    private val interpolator: Interpolator = if (DeviceUtils.isLollipopOrLater()) {
        ExponentialEaseOutInterpolator()
    } else {
        DecelerateInterpolator()
    }

    private val recyclerViewItemAddDuration = 300L
    private val recyclerViewItemMoveDuration = 100L
    /**
     * Zero means removed rows vanish at once instead of fading out.
     */
    private val recyclerViewItemRemoveDuration = 0L

    /**
     * Every subscription below is bound until DESTROY, so streams stop delivering once the
     * fragment is destroyed.
     */
    override fun bindEvents() {
        super.bindEvents()

        _appVersion?.text = "Version: ${appVersion}"

        // Tapping close sends false to openSideMenu.
        _closeBtn!!.clicks()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe {
                    _sideMenuViewModel.openSideMenu(false)
                }

        // These three view-model events each trigger a full adapter refresh rather than targeted
        // item updates.
        _sideMenuViewModel.facebookIconClick()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { _adapter.notifyDataSetChanged() }

        _sideMenuViewModel.twitterIconClick()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { _adapter.notifyDataSetChanged() }

        _sideMenuViewModel.pageIndexChange()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { _adapter.notifyDataSetChanged() }

        // Each icon's clicks map to its own URL. The merge yields a single stream, so one
        // subscriber forwards the URL of whichever icon was tapped, in tap order.
        _facebookIcon!!.clicks().map { SocialUrls.facebookUrl }
                .mergeWith(_twitterIcon!!.clicks().map { SocialUrls.twitterUrl })
                .mergeWith(_instagramIcon!!.clicks().map { SocialUrls.instagramUrl })
                .mergeWith(_youtubeIcon.clicks().map { SocialUrls.youtubeUrl })
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe {
                    _sideMenuViewModel.openSNSLink(it)
                }

        // The debug icon opens the debug screen (HomeActivity's DebugActivityLauncher).
        _debugBtn?.clicks()
                ?.bindUntilEvent(this, FragmentEvent.DESTROY)
                ?.subscribe { _shareViewModel.openDebugMenu() }

        // The view model's outputs go to the helpers: list edits, tapped items (the page
        // sections), archive issues, the push switch and social links.
        _sideMenuViewModel.cellItemChange
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(SideMenuChangeConsumer(this))

        // Each consumer is built with the fragment and reaches its state through the internal
        // getters above.
        _sideMenuViewModel.itemDidSelected
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(SideMenuItemClickConsumer(this))

        _sideMenuViewModel.archiveIssueDidSelect
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(IssueDateConsumer3(this))

        _sideMenuViewModel.notificationDidChange
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(PushSubscriptionConsumer(this))

        _sideMenuViewModel.snsLinkDidOpen
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(ShareTargetConsumer(this))

        _shareViewModel.openSideMenuIndex
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(SideMenuSelectionConsumer(this))

        _sideMenuViewModel.sideMenuOpenState()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe {
                    // An open state triggers the entrance; a false value (the close button) leaves the
                    // rows untouched and closes the drawer.
                    if (it) recyclerViewShow() else _shareViewModel.closeDrawer(false)
                }

        // The refresh runs shortDelayMillis after each openSideMenu emission, on the main thread.
        _shareViewModel.openSideMenu
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .delay(shortDelayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .voidify()
                .subscribe { _adapter.notifyDataSetChanged() }

        _shareViewModel.nodeShareState
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .voidify()
                .subscribe { _adapter.notifyDataSetChanged() }

        // nodeShareState has two subscribers: the one above refreshes the adapter, and this one
        // passes each value to PlaybackProgressConsumer.
        _shareViewModel.nodeShareState
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(PlaybackProgressConsumer(this))

        _shareViewModel.reloadIssueDate
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .voidify()
                .subscribe { _adapter.notifyDataSetChanged() }

        _shareViewModel.newIssueDidReceive
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .voidify()
                .subscribe { _adapter.notifyDataSetChanged() }

        // Reading nextIssueView here forces its lookup, so a missing view throws during
        // bindEvents.
        nextIssueView.openIssueButton
                .clicks()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe {
                    _shareViewModel.openLatestIssue()
                }
    }

    /**
     * The base class setup runs first, then the list is configured.
     */
    override fun setupViews() {
        super.setupViews()
        initRecyclerView()
    }

    private fun initRecyclerView() {

        // The list is given its layout manager, adapter, item animator and pre-draw listener in
        // order. Each step is skipped if the lookup returned null.
        _recyclerView?.setHasFixedSize(true)
        _recyclerView?.layoutManager = _layoutManager
        _recyclerView?.adapter = _adapter

        // Rows fade in over 300ms when added, move over 100ms and are removed with no animation.
        val itemAnimator = jp.wasabeef.recyclerview.animators.FadeInAnimator()
        itemAnimator.addDuration = recyclerViewItemAddDuration
        itemAnimator.removeDuration = recyclerViewItemRemoveDuration
        itemAnimator.moveDuration = recyclerViewItemMoveDuration
        _recyclerView?.itemAnimator = itemAnimator

        // The pre-draw listener gets the fragment and is attached to the list's view tree before
        // the first draw.
        _recyclerView?.viewTreeObserver?.addOnPreDrawListener(SideMenuPreDrawListener(this))
    }

    /**
     * Only rows currently attached as children are touched. Cancelling first stops a running
     * entrance from bringing a row back to full alpha.
     */
    fun recyclerViewHide() {
        _recyclerView?.let { group ->
            (0 until group.childCount).map { group.getChildAt(it) }.forEach {
                it.animate().cancel()
                it.alpha = 0F
            }
        }
    }

    /**
     * Like recyclerViewHide, this only animates attached child rows, not every adapter item.
     */
    fun recyclerViewShow() {
        _recyclerView?.let { group ->
            val views = (0 until group.childCount).map { group.getChildAt(it) }

            // Fade and slide each row in, staggered by its position
            for (index in 0..views.size - 1) {
                val view = views[index]
                // Resetting alpha and offset before animating restarts the entrance from the same
                // state even if an earlier animation was cut short.
                view.alpha = 0F
                view.translationY = recyclerViewItemTranslationY

                val animator = view.animate()
                animator.setInterpolator(interpolator)
                        .alpha(1F)
                        .translationY(0F)
                        .setDuration(recyclerViewAnimDuration)
                        .setStartDelay(index * recyclerViewItemDelay)
                        .setListener(SideMenuItemAnimatorListener(animator))
                        .start()
            }
        }

        // Reported right after the animations are scheduled, not when they end, and also when the
        // list is null.
        _sideMenuViewModel.recyclerViewDidShow()

    }

}

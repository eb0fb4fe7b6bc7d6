package com.daltavel.inkstone.view.fragment

import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.net.Uri
import android.view.View
import com.daltavel.inkstone.R
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.adapter.Activatable
import com.daltavel.inkstone.adapter.FragmentCachePagerAdapter
import com.daltavel.inkstone.base.support.InkstoneRouter
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.annotation.AnnotationBehavior
import com.daltavel.inkstone.component.articles.AnnotationCellData
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.home.NodeRootViewModel
import com.daltavel.inkstone.component.home.NodeShareViewModel
import com.daltavel.inkstone.di.component.AppComponent
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.view.adapter.FragmentPagerLifecycle
import com.daltavel.inkstone.view.widget.DataLoadStateView
import com.daltavel.inkstone.view.widget.EditorOpinionBottomBar
import com.daltavel.inkstone.view.widget.InkstoneFloatingActionButton
import com.daltavel.inkstone.view.widget.InkstoneToolbar
import com.jakewharton.rxbinding2.support.v4.view.pageSelections
import com.jakewharton.rxbinding2.view.clicks
import com.daltavel.inkstone.util.observeOnMain
import io.reactivex.rxkotlin.Observables
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Home: the toolbar with the issue date and page control over a pager whose first page is the
 * issue's index, and the load state (spinner, or a message with retry) over both.
 */
class NodeRootFragment : BaseLayoutFragment(R.layout.fragment_node_root), DisposableIO {

    // In dummy-data mode a graph with DummyComponentModule builds the view models.
    internal val component: AppComponent by lazy(NodeRootPresenterInit(this))
    val viewModel: NodeRootViewModel by lazy { NodeRootViewModelProvider(this, this).invoke() as NodeRootViewModel }
    val sharedViewModel: NodeShareViewModel by lazy { RootShareViewModelProvider(this, this).invoke() as NodeShareViewModel }

    val toolbar: InkstoneToolbar by lazy(RootToolbarLazy(this))
    val pagerHeader: InkstoneToolbar get() = toolbar
    val viewPager: ViewPager by lazy(RootViewPagerLazy(this))
    val loadStateView: DataLoadStateView by lazy { LoadStateViewInit(this).invoke()!! }
    internal val fragmentProvider: NodeRootPagerAdapter by lazy(PagerAdapterFactory(this))
    var pagerAdapter: FragmentCachePagerAdapter<Fragment, BaseViewModel>? = null
    val coordinatorLayout: CoordinatorLayout by lazy(CoordinatorLayoutProvider(this))
    val drawerLayout: DrawerLayout by lazy { OpinionDrawerInit(this).invoke()!! }
    val shareFab: InkstoneFloatingActionButton by lazy(RootShareFabLazy(this))
    /** Turns the link that opened Home into its action (DeepLinkConsumer2). */
    val deepLinkRouter = InkstoneRouter()

    /** The privacy-policy prompt on screen, if any. */
    var snackbar: Snackbar? = null
    /** Cleared with the reload button's reset (ReloadButtonResetConsumer). */
    var reloading = false
    // The first child-node action after isFirst waits and scrolls (DelayedViewActionMapper, ShowFlagConsumer).
    var isFirst = false
    var shouldScroll = false
    var presentViewAction: ChildNodePresentViewAction? = null
    /** The debate overlay in the drawer at the end, while a side of a debate is open. */
    var opinionOverlay: OpinionOverlayFragment? = null
    /** The editor's opinions of the article on screen, at the bottom; a tap opens that side in the overlay. */
    val opinionBottomBar: EditorOpinionBottomBar by lazy(ThemedViewFactory(this))
    /** The annotation sheet over the pages: the page on screen shows a tapped annotated word of its text here. */
    val annotationBehavior: AnnotationBehavior? by lazy { FakeViewContainerInit(this).invoke()?.let { AnnotationBehavior(it, AnnotationBehavior.Side.Center()) } }

    private val cachedViews = HashMap<Int, View?>()
    private val disposables = CompositeDisposable()

    fun findCachedViewById(id: Int): View? = cachedViews[id] ?: view?.findViewById<View>(id)?.also { cachedViews[id] = it }

    fun setupPager() {
        pagerAdapter = FragmentCachePagerAdapter(childFragmentManager, fragmentProvider)
        RootPagerSetupAction(this).invoke()
        activePage = null
        activatePage(viewPager.currentItem)
    }

    private var activePage: FragmentPagerLifecycle? = null

    // The page on screen is the active one (FragmentPagerLifecycle.isActive): only it forwards its cells' child-node
    // presentations (a debate side) to the shared view model. A page scrolled away from was read through: it counts
    // toward the issue's complete-read progress.
    private fun activatePage(position: Int) {
        activePage?.let {
            it.isActive = false
            (it as? NodeContentFragment)?.annotationBehavior = null
            annotationBehavior?.hide(null)
            it.onPageUnselected(false)
            (it as? NodeContentFragment)?.onPageChangedByScrolling()
        }
        activePage = pagerAdapter?.takeIf { position < it.count }?.getItem(position) as? FragmentPagerLifecycle
        // A page not added yet starts at its top, and resumes its session itself once added.
        activePage?.let {
            it.isActive = true
            (it as? NodeContentFragment)?.annotationBehavior = annotationBehavior
            if ((it as? Fragment)?.isAdded == true) it.onPageSelected()
        }
    }

    override fun bindEvents() {
        super.bindEvents()
        viewModel.issueDateDidChange
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(IssueDateConsumer(this))
        viewModel.stateDidChange
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(LoadStateConsumer(this))
        // A finished load (true after an error) builds the pages again, at once: the pager's adapter reads the pages
        // as they stand, and a layout pass between the two would find them changed behind its back.
        viewModel.reloadAdaptorWithChanges
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe {
                    setupPager()
                    // The index fades its lists in once content is loaded (NodeRootStateConsumer's
                    // contentLoaded, which the shared view model holds as needFadingIndex).
                    sharedViewModel.needFadingIndex.accept(true)
                }
        // A tapped index cell opens its article's page.
        viewModel.handleRouteAction
                .ofType(RouterAction.OpenArticlesDetail::class.java)
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(PagerAdvanceConsumer(this))
        // The index's archive request opens the side menu at its Editions, the archive.
        viewModel.archiveRequest
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe {
                    sharedViewModel.openDrawer()
                    sharedViewModel.openSideMenuIndex.accept(2)
                }
        // An article picked by rank (the up-next widget's rows, through the router and the index's
        // header transition) opens its page as the index's own taps do.
        viewModel.playHeaderAnimation
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { viewModel.openNode(it.second) }
        // The side menu keeps the picked issue's date in childArticleStyleType and closes the drawer;
        // a deep link sends its date through reloadIssueDate. Either loads that issue into the pager.
        // A pick loads once: it is cleared as it loads, so later closings (Update's too) don't load it again.
        sharedViewModel.isDrawerOpen
                .filter { !it && sharedViewModel.childArticleStyleType != null }
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { sharedViewModel.reloadIssueDate(sharedViewModel.childArticleStyleType.also { sharedViewModel.childArticleStyleType = null }) }
        sharedViewModel.reloadIssueDate
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { viewModel.reloadData(it.value, true) }
        // The page on screen is the root's pager index; reaching the last page marks the issue read
        // (isNodesAllRead), and the bonus dialog shows.
        viewPager.pageSelections()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .doOnNext { activatePage(it) }
                .subscribe(viewModel.pagerIndex)
        viewModel.isNodesAllRead
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { BonusReadFragment().show(childFragmentManager, BonusReadFragment::class.java.simpleName) }
        // The share button shares the article on screen (its page's nodeDidShare reaches ArticleSharer).
        shareFab.setImageDrawable(ShareIconButtonLazy(this).invoke())
        shareFab.setOnClickListener { viewModel.shareSelectedItem() }
        // It shows on the article pages, not on the index, where it would cover the newsletter form's button.
        viewModel.isShareButtonVisible
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { shareFab.visibility = if (it) View.VISIBLE else View.GONE }
        loadStateView.retryAction = { viewModel.reloadData(true) }
        OpinionBarContainerLookup(this).invoke()?.addView(opinionBottomBar)
        opinionBottomBar.opinionDidOpen = NodeRootArticleDispatcher(this)
        viewModel.editorOpinionContentDidChange
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .doOnNext { opinionBottomBar.content = it.value }
                .map { it.value != null }
                .subscribe(OpinionVisibilityConsumer(this))
        // A side picked in a debate article opens it in the opinion overlay, in the drawer at the end;
        // the overlay's close button dismisses the child node and closes the drawer.
        sharedViewModel.childNodeDidPresent
                .flatMap(DelayedViewActionMapper(this))
                .doOnNext(PresentViewActionConsumer(this))
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { presentOpinionOverlay(it) }
        sharedViewModel.childNodeDidDismiss
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { drawerLayout.closeDrawer(GravityCompat.END) }
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                opinionOverlay?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
                opinionOverlay = null
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        })
        // The annotation sheet's close button clears the page's selected annotation, which hides the sheet.
        annotationBehavior?.let { sheet ->
            sheet.closeView.clicks().bindUntilEvent(this, FragmentEvent.DESTROY).subscribe(AnnotationArticleConsumer2(this, sheet))
        }
        // The menu button opens the side menu in Home's drawer.
        toolbar.hamburgerButton?.clicks()
                ?.bindUntilEvent(this, FragmentEvent.DESTROY)
                ?.subscribe(SideMenuOpenConsumer(this))
        viewModel.sideMenuDidOpen
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(NodeRootRefreshConsumer2(this))
        // The read count of the issue on screen, shown while it has pages; a tap opens the read-count page with
        // the issue's article ids (or, all read, fetches the next issue).
        viewModel.readCountInfo
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(ReadCountConsumer(this))
        viewModel.isShowReadCount
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(ReadCountVisibilityConsumer(this))
        Observables.combineLatest(viewModel.readCountInfo, viewModel.presentingNids, viewModel.isShowReadCount) { info, ids, shown -> Triple(info, ids, shown) }
                .observeOnMain()
                .switchMap(ReadCountClickMapper(this))
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(ReadCountResultConsumer(this))
        // Opened by id (NodesActivity, from a link, the read-count page or the bonus): those articles are the pages.
        val intent = activity?.intent
        val link = intent?.data?.takeIf { it != Uri.EMPTY }
        if (link == null) intent?.getStringArrayExtra(ExtraKeys.nodeIdsKey)?.let { viewModel.deeplinkNodeIds.accept(Optional(it.toList())) }
        viewModel.reloadData(false)
        // A link or a push that reached Home (through the splash) opens what it names: an issue by its date, at
        // the article it names (the pager goes to the target article's page once the issue is in).
        viewModel.scrollToTargetArticle
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { viewPager.setCurrentItem(it, false) }
        if (link != null) Observable.just(0L).bindUntilEvent(this, FragmentEvent.DESTROY).subscribe(DeepLinkConsumer2(this, intent))
        showPrivacyPolicyIfNeeded()
    }

    /** Hands an annotation interaction to the page on screen (an AnnotationCellData clears its selection and hides the sheet). */
    fun openAnnotation(data: AnnotationCellData) {
        (activePage as? NodeContentFragment)?.dispatch(data)
    }

    /** Loads the issue of [date] (the latest when null) into the pager, at the first article of [ids] if any. */
    fun openIssue(date: String?, ids: List<List<String>>?) {
        viewModel.targetArticleId = ids?.flatten()?.firstOrNull()
        viewModel.reloadData(date, true)
    }

    /**
     * Remote config asks for the prompt while its rules are newer than the ones acknowledged: tapping it opens the
     * policy, its action acknowledges the rules' time.
     */
    private fun showPrivacyPolicyIfNeeded() {
        val settings = app.remoteSettings.privacyPolicyRemoteSettings
        if (!settings.isEnabled || !viewModel.isPrivacyPolicyTimeUpdated(settings.ruleSettingTimestamp)) return
        snackbar = Snackbar.make(coordinatorLayout, settings.popupDescription ?: "", Snackbar.LENGTH_INDEFINITE).apply {
            view.setOnClickListener(PrivacyPolicyClickListener(this@NodeRootFragment, settings))
            setAction(R.string.close, DismissSnackbarClickListener(this@NodeRootFragment, settings, settings.ruleSettingTimestamp))
            show()
        }
    }

    private fun presentOpinionOverlay(action: ChildNodePresentViewAction) {
        val navView = OpinionNavViewLookup(this).invoke() ?: return
        val overlay = opinionOverlay ?: OpinionOverlayFragment().also {
            opinionOverlay = it
            childFragmentManager.beginTransaction().replace(navView.id, it).commitNowAllowingStateLoss()
        }
        overlay.presentView(action)
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        navView.viewTreeObserver.addOnGlobalLayoutListener(DrawerOpenOnLayoutListener(navView, this, GravityCompat.END))
        navView.requestLayout()
    }

    /** Tells the page at [position] that it is being left. */
    fun onPageLeave(position: Int, isIdle: Boolean, animated: Boolean) {
        (pagerAdapter?.getItem(position) as? FragmentPagerLifecycle)?.onPageUnselected(isIdle)
    }

    /** False when back closed the opinion drawer; true leaves back to the activity. */
    fun onBackPressed(): Boolean {
        if (view != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END)
            return false
        }
        return true
    }

    // The side menu covers the pages while it is open: the current page stops reacting to scrolls.
    fun recyclerViewHide() = setCurrentPageActive(false)

    fun recyclerViewShow() = setCurrentPageActive(true)

    private fun setCurrentPageActive(active: Boolean) {
        if (pagerAdapter == null || view == null) return
        (pagerAdapter?.takeIf { viewPager.currentItem < it.count }?.getItem(viewPager.currentItem) as? Activatable)?.setActive(active)
    }

    override fun unbindViews() {
        cachedViews.clear()
    }

    override val disposeBag: CompositeDisposable
        get() = disposables
}

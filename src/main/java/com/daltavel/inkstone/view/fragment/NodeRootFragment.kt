package com.daltavel.inkstone.view.fragment

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import com.daltavel.inkstone.R
import com.daltavel.inkstone.adapter.FragmentCachePagerAdapter
import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.home.NodeRootViewModel
import com.daltavel.inkstone.component.home.NodeShareViewModel
import com.daltavel.inkstone.di.component.AppComponent
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.view.widget.DataLoadStateView
import com.daltavel.inkstone.view.widget.InkstoneToolbar
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * Home: the toolbar with the issue date and page control over a pager whose first page is the
 * issue's index, and the load state (spinner, or a message with retry) over both.
 */
class NodeRootFragment : BaseLayoutFragment(R.layout.fragment_node_root), DisposableIO {

    // NodeRootPresenterInit picks DummyComponentModule in dummy mode; it comes in with that module.
    internal val component: AppComponent by lazy { applicationComponent() }
    val viewModel: NodeRootViewModel by lazy { NodeRootViewModelProvider(this, this).invoke() as NodeRootViewModel }
    val sharedViewModel: NodeShareViewModel by lazy { RootShareViewModelProvider(this, this).invoke() as NodeShareViewModel }

    val toolbar: InkstoneToolbar by lazy(RootToolbarLazy(this))
    val pagerHeader: InkstoneToolbar get() = toolbar
    val viewPager: ViewPager by lazy(RootViewPagerLazy(this))
    val loadStateView: DataLoadStateView by lazy { LoadStateViewInit(this).invoke()!! }
    internal val fragmentProvider: NodeRootPagerAdapter by lazy(PagerAdapterFactory(this))
    var pagerAdapter: FragmentCachePagerAdapter<Fragment, BaseViewModel>? = null

    private val cachedViews = HashMap<Int, View?>()
    private val disposables = CompositeDisposable()

    fun findCachedViewById(id: Int): View? = cachedViews[id] ?: view?.findViewById<View>(id)?.also { cachedViews[id] = it }

    fun setupPager() {
        pagerAdapter = FragmentCachePagerAdapter(childFragmentManager, fragmentProvider)
        RootPagerSetupAction(this).invoke()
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
        // A finished load (true after an error) builds the pages again.
        viewModel.reloadAdaptorWithChanges
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { setupPager() }
        loadStateView.retryAction = { viewModel.reloadData(true) }
        viewModel.reloadData(false)
    }

    override fun unbindViews() {
        cachedViews.clear()
    }

    override val disposeBag: CompositeDisposable
        get() = disposables
}

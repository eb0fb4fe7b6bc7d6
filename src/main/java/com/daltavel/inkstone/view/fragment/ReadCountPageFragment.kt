package com.daltavel.inkstone.view.fragment

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.adapter.CellListAdapter
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.readcount.ReadCountPageViewModel
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.util.openDeepLink
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.view.layoutmanager.WrapContentLinearLayoutManager
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * The read-count page (ReadCountActivity): the index of the articles with their read
 * state, for the node ids and page index the activity was started with. Tapping an article opens
 * it.
 */
class ReadCountPageFragment : BaseLayoutFragment(R.layout.fragment_read_count_page), DisposableIO {

    val viewModel: ReadCountPageViewModel by lazy { ReadCountViewModelProvider(this, this).invoke() as ReadCountPageViewModel }

    private val recyclerView: RecyclerView? by lazy(ArticleIndexRecyclerLookup(this))
    private val closeButton: TextView? by lazy(CloseButtonLookup(this))
    private val layoutManager: WrapContentLinearLayoutManager by lazy(ReadCountLayoutManagerInitializer(this))
    private val adapter: CellListAdapter by lazy(ReadCountAdapterInitializer(this))

    private val disposables = CompositeDisposable()
    override val disposeBag: CompositeDisposable
        get() = disposables

    override fun setupViews() {
        super.setupViews()
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        closeButton?.setOnClickListener { activity?.finish() }
    }

    override fun bindEvents() {
        super.bindEvents()
        viewModel.reloadAdaptor
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { adapter.notifyDataSetChanged() }
        viewModel.articleDidClick
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe { context.openDeepLink(it) }

        val intent = activity?.intent
        intent?.getIntExtra(ExtraKeys.currPageIndexKey, viewModel.currPageIndex)?.let { viewModel.currPageIndex = it }
        viewModel.presentingNids = intent?.getStringArrayExtra(ExtraKeys.nodeIdsKey)?.toList() ?: listOf()
        viewModel.reloadData(viewModel.presentingNids)
    }
}

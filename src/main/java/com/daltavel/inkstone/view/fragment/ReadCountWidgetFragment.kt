/*
 * Fills the read-count widget from a ReadCountPageViewModel. setupViews lays the article marks out
 * in a grid. bindEvents subscribes to three streams, each handled by an object given this
 * fragment, until the fragment is destroyed: the read count, the list reload and the archive
 * state. onReloadUi writes the count, the "n / max" text, the circle percentage and the completed
 * mark from two numbers. Views looked up through findCachedViewById are remembered by id until
 * unbindViews empties the cache, so views of a discarded layout are not handed out.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.adapter.CellListAdapter
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.readcount.ReadCountPageViewModel
import com.daltavel.inkstone.util.runNewThreadToUi
import com.eralp.circleprogressview.CircleProgressView
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * The read-count widget over the read-count page: how many of the issue's articles were read
 * (number and circle), the archive notice, and a grid of the articles' read marks. It shares the
 * activity's ReadCountPageViewModel with ReadCountPageFragment.
 */
class ReadCountWidgetFragment : BaseLayoutFragment(R.layout.fragment_read_count_widget), DisposableIO {

    /**
     * Built on first access. The `as` cast throws ClassCastException if the supplier returns
     * another model type.
     */
    val rcViewModel: ReadCountPageViewModel by lazy { ReadCountViewModelSupplier(this, this).invoke() as ReadCountPageViewModel }
    val rcAdapter: CellListAdapter by lazy(ReadCountAdapterSupplier(this))
    val rcRecyclerView: RecyclerView? by lazy(RecyclerViewProvider(this))
    val rcLoadingView: ProgressBar? by lazy(ReadCountProgressBarProvider(this))
    val archiveTextView: TextView by lazy(ReadCountTitleProvider(this))
    private val readCountTextView: TextView by lazy(ReadCountTextProvider(this))
    private val readCompletedTextView: TextView by lazy(ReadCompletedTextProvider(this))
    private val readCountStateTextView: TextView by lazy(ReadCountStateTextProvider(this))
    private val circleProgressView: CircleProgressView by lazy(CircleProgressProvider(this))
    private val gridLayoutManager: GridLayoutManager by lazy(GridLayoutManagerSupplier(this))

    /**
     * Keyed by view id. Only views actually found are stored, because `also` runs only on a
     * non-null result.
     */
    private val cachedViews = HashMap<Int, View?>()
    private val disposables = CompositeDisposable()
    override val disposeBag: CompositeDisposable
        get() = disposables

    /**
     * A cache hit skips findViewById. When the id is missing, or the fragment has no view yet, it
     * returns null and stores nothing, so the next call searches again.
     */
    fun findCachedViewById(id: Int): View? = cachedViews[id] ?: view?.findViewById<View>(id)?.also { cachedViews[id] = it }

    /**
     * Throws outside the fragment's view lifecycle.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    fun spanCount(): Int = 5

    override fun setupViews() {
        super.setupViews()
        rcRecyclerView?.layoutManager = gridLayoutManager
        rcRecyclerView?.adapter = rcAdapter
    }

    override fun bindEvents() {
        super.bindEvents()
        // All three streams are switched by runNewThreadToUi before reaching their handlers. Each
        // subscription ends on DESTROY.
        rcViewModel.updateReadCount
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(ReadCountPageConsumer(this))
        rcViewModel.reloadAdaptor
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(ReloadUiConsumer(this))
        rcViewModel.isArchive
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(ArchiveIssueTextUpdater(this))
    }

    /**
     * Shows readCount of maxReadCount; the completed mark only when every article was read.
     */
    fun onReloadUi(readCount: Int, maxReadCount: Int) {
        readCountTextView.text = readCount.toString()
        readCountStateTextView.text = "$readCount / $maxReadCount"
        // Percent of articles read. For example, 3 of 8 gives 3 * 100 / 8 = 37.5. A maximum of 0
        // gives 0 instead of dividing by zero, which in floats would give NaN or Infinity.
        circleProgressView.progress = if (maxReadCount > 0) readCount * 100f / maxReadCount else 0f
        // Shown only when maxReadCount is at least 1 and readCount has reached it. For example, 8
        // of 8 is visible, 7 of 8 is gone, and 0 of 0 is gone because the range 1..0 is empty.
        readCompletedTextView.visibility = if (maxReadCount in 1..readCount) View.VISIBLE else View.GONE
    }

    override fun unbindViews() {
        // Drops views cached from the old layout, so lookups after a new layout search it afresh.
        cachedViews.clear()
    }
}

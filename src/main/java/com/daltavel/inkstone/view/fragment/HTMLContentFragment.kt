/*
 * Shows a web page in an InkstoneWebView whose source comes from the host activity's intent: a URL
 * extra is loaded directly, and a content-id extra is handed to the presenter, whose htmlEvents
 * are delivered to HtmlLoadConsumer. setupViews wires the web view's start, finish and error
 * callbacks and the retry action; bindEvents then subscribes and calls load once. A page error
 * hides the web view and spinner and puts the load-state view into its request-error state, and
 * retry runs load again.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.sidemenu.SideMenuContract
import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.di.component.AppComponent
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.view.widget.DataLoadStateView
import com.daltavel.inkstone.view.widget.InkstoneWebView
import com.jakewharton.rxbinding2.view.clicks
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * A web page (HTMLContentActivity): the page at the activity's URL extra, or the HTML of the
 * content id extra loaded through the presenter. A spinner shows while it loads; a failed page
 * shows the error state with retry.
 */
class HTMLContentFragment : BaseLayoutFragment(R.layout.fragment_html_content), DisposableIO {

    /**
     * Injected through setupAppComponent; used for content loads by id and for htmlEvents.
     */
    lateinit var presenter: SideMenuContract

    /**
     * The !! makes a missing web view fail on first use; the lazy value is kept only after a
     * successful lookup.
     */
    val webView: InkstoneWebView by lazy { HtmlWebViewLookup(this).invoke()!! }
    val loadingView: ProgressBar by lazy { HtmlProgressBarLookup(this).invoke()!! }
    private val closeButton: TextView? by lazy(HtmlCloseButtonInit(this))
    private val loadStateView: DataLoadStateView? by lazy { view?.findViewById<DataLoadStateView>(R.id.html_content_load_state_view) }
    val fadeInDuration = 300L

    private val cachedViews = HashMap<Int, View?>()
    private val disposables = CompositeDisposable()
    override val disposeBag: CompositeDisposable
        get() = disposables

    /**
     * The app component is handed over here, and the fragment injects its presenter from it.
     */
    override fun setupAppComponent(appComponent: AppComponent) = appComponent.inject(this)

    fun findCachedViewById(id: Int): View? = cachedViews[id] ?: view?.findViewById<View>(id)?.also { cachedViews[id] = it }

    override fun setupViews() {
        super.setupViews()
        webView.onPageStarted = HtmlShowFunction(this)
        webView.onPageFinished = HtmlRevealFunction(webView, this)
        webView.onPageError = { _, _, _ -> showError() }
        // Retry reruns load, which resets the load state and shows the web view and spinner again.
        loadStateView?.retryAction = { load() }
    }

    override fun bindEvents() {
        super.bindEvents()
        closeButton?.clicks()
                ?.bindUntilEvent(this, FragmentEvent.DESTROY)
                ?.subscribe(HtmlFinishConsumer(this))
        presenter.htmlEvents
                .runNewThreadToUi()
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .subscribe(HtmlLoadConsumer(this))
        // Called after the htmlEvents subscription, so content requested by id is loaded with the
        // subscriber already in place.
        load()
    }

    private fun load() {
        // Resetting to DEFAULT clears an earlier error state before a retry.
        loadStateView?.setViewModel(DataLoadStateView.LoadState.Presets.DEFAULT)
        webView.visibility = View.VISIBLE
        loadingView.visibility = View.VISIBLE
        // Both extras are read independently: with both present, the URL is loaded and the content
        // id is also sent to the presenter; with neither, nothing loads and the spinner stays
        // visible.
        val extras = activity?.intent
        extras?.getStringExtra(ActivityExtras.HtmlContentExtraKeys.urlKey)?.let { webView.loadUrl(it) }
        extras?.getStringExtra(ActivityExtras.HtmlContentExtraKeys.contentKey)?.let { presenter.loadContent(it) }
    }

    private fun showError() {
        loadingView.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the web view's layout space while the error state
        // shows.
        webView.visibility = View.INVISIBLE
        loadStateView?.setViewModel(DataLoadStateView.LoadState.RequestError())
    }

    /**
     * Only the view cache is dropped; views already found by the lazy delegates stay held by them.
     */
    override fun unbindViews() {
        cachedViews.clear()
    }

    override fun onDestroy() {
        // Ends the presenter's subscriptions before the superclass's destroy runs.
        presenter.clearDisposable()
        super.onDestroy()
    }
}

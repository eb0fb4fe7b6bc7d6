/*
 * A dialog fragment whose content comes from the injected CompleteReadComponent: onViewCreated
 * fills the title, message and bonus article from it, then bindEvents wires clicks to the
 * component and the component's streams back to the views. Every subscription in bindEvents is
 * bound to DESTROY_VIEW, so it ends with the views; the view cache is cleared at that same point,
 * and the component's and the fragment's own disposables are cleared in onDestroy. Injection
 * happens in the init block, so viewModel is set before any lifecycle callback reads it.
 */
package com.daltavel.inkstone.view.fragment

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.completeread.BonusArticleContent
import com.daltavel.inkstone.component.completeread.CompleteReadComponent
import com.daltavel.inkstone.util.ArticleSharer
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.observeOnMain
import com.daltavel.inkstone.view.activity.NodesActivity
import com.daltavel.inkstone.view.widget.NextIssueView
import com.jakewharton.rxbinding2.view.clicks
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxDialogFragment
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * The dialog shown once every article of an issue has been read: the issue's completion title and
 * message, the next-issue countdown, and the bonus article the issue names (its image and title;
 * the image opens it, or plays its video, and the share button shares it).
 */
class BonusReadFragment : RxDialogFragment(), DisposableIO {

    /**
     * Set by the members injector from the init block; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CompleteReadComponent

    /**
     * Resolved on first read; read before a view exists, the cast of null throws, and since a lazy
     * value is kept only once its initializer succeeds, a later read tries again.
     */
    val nextIssueView: NextIssueView by lazy { findCachedViewById(R.id.fragment_complete_read_next_issue) as NextIssueView }
    private val animationView: ImageView by lazy(CompleteReadAnimationViewGetter(this))
    private val bonusArticle: LinearLayout by lazy(CompleteReadBonusArticleGetter(this))
    /**
     * Typed nullable and used only through ?., so a layout without this view leaves the title
     * unset instead of failing.
     */
    private val bonusTitle: TextView? by lazy(BonusTitleLookup(this))
    private val bonusImage by lazy(BonusImageLazy(this))
    private val bonusImageLq by lazy(BonusImageLqLookup(this))
    private val bonusOpenAction by lazy(BonusOpenActionLookup(this))
    private val bonusVideoPlay: TextView? by lazy(BonusVideoPlayLookup(this))
    private val shareButton: FloatingActionButton by lazy(ShareButtonLookup(this))

    /**
     * Holds views of the current view hierarchy only; onDestroyView empties it so a recreated view
     * is looked up afresh.
     */
    private val cachedViews = HashMap<Int, View?>()
    /**
     * Exposed as disposeBag for DisposableIO; onDestroy calls clearDisposable.
     */
    private val disposables = CompositeDisposable()
    override val disposeBag: CompositeDisposable
        get() = disposables

    /**
     * Runs at construction, so viewModel is ready before onCreateView and every later callback.
     */
    init {
        applicationComponent().inject(this)
    }

    /**
     * Returns the cached view, or looks it up in the current view and caches a hit; a miss is not
     * cached, so it is looked up again on the next call, and with no view at all the result is
     * null.
     */
    fun findCachedViewById(id: Int): View? = cachedViews[id] ?: view?.findViewById<View>(id)?.also { cachedViews[id] = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_complete_read, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedViewById(R.id.fragment_complete_read_title) as TextView).text = viewModel.completionTitle
        (findCachedViewById(R.id.fragment_complete_read_message) as TextView).text = viewModel.completionMessage
        animationView.visibility = View.VISIBLE
        val content = viewModel.content
        // With no bonus content the whole bonus block is hidden and none of its views are filled.
        if (content == null) {
            bonusArticle.visibility = View.GONE
        } else {
            bonusTitle?.text = content.title
            bonusImageLq?.setImageURI(content.lqImageUrl)
            bonusImage.setImageURI(content.imageUrl)
            // The play marker shows only for the Video subtype of BonusArticleContent; any other
            // content hides it.
            bonusVideoPlay?.visibility = if (content is BonusArticleContent.Video) View.VISIBLE else View.GONE
        }
        // Bound here, once per created view, because each subscription in bindEvents ends at
        // DESTROY_VIEW.
        bindEvents()
    }

    private fun bindEvents() {
        // The close view is required: !! throws if the layout lacks it. The click only calls
        // viewModel.close(); the dialog's dismissal is driven by closeClicks below.
        findCachedViewById(R.id.fragment_complete_read_close)!!.clicks()
                .bindUntilEvent(this, FragmentEvent.DESTROY_VIEW)
                .subscribe { viewModel.close() }
        bonusOpenAction?.clicks()
                ?.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW)
                ?.subscribe { viewModel.show() }
        // Each share click switches to articlesStream and shares every article it emits; flatMap
        // keeps earlier inner streams subscribed, so a stream that keeps emitting shares again on
        // later emissions.
        shareButton.clicks()
                .flatMap { viewModel.articlesStream }
                .bindUntilEvent(this, FragmentEvent.DESTROY_VIEW)
                .subscribe { ArticleSharer.share(context!!, it) }
        // Dismissal comes from the component's closeClicks, passed through FragmentAddedFilter,
        // not from the close button's own subscription above.
        viewModel.closeClicks
                .filter(FragmentAddedFilter(this))
                .bindUntilEvent(this, FragmentEvent.DESTROY_VIEW)
                .subscribe(DialogDismissConsumer(this))
        // The countdown ticks on the server clock's thread; the view renders on the main thread.
        viewModel.state
                .observeOnMain()
                .bindUntilEvent(this, FragmentEvent.DESTROY_VIEW)
                .subscribe(ArticleProgressConsumer(this))
        // A new issue is out: the countdown turns into its open button.
        viewModel.issueInfoStream
                .map { Unit }
                .bindUntilEvent(this, FragmentEvent.DESTROY_VIEW)
                .subscribe(OverlayEventConsumer(this))
        // Each article emitted is handed to ArticleTrackingConsumer while the view exists.
        viewModel.articleStream
                .bindUntilEvent(this, FragmentEvent.DESTROY_VIEW)
                .subscribe(ArticleTrackingConsumer(this))
        // The bonus article opens on the nodes screen, as a deep link to it does (DeepLinkNodesAction).
        viewModel.events
                .ofType(RouterAction.OpenArticlesDetail::class.java)
                .bindUntilEvent(this, FragmentEvent.DESTROY_VIEW)
                .subscribe { action -> activity?.let { it.startActivity(Intent(it, NodesActivity::class.java).apply { action.configure(this) }) } }
        // A bonus video (viewModel.videoSets) waits for VideoSetClickConsumer, which reads members VideoSet lacks.
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy; clearing lets the next view's children
        // be found again.
        cachedViews.clear()
    }

    override fun onDestroy() {
        // Both the component's and the fragment's disposables are cleared before the superclass's
        // onDestroy runs.
        viewModel.clearDisposable()
        clearDisposable()
        super.onDestroy()
    }
}

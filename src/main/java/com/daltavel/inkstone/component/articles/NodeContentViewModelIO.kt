package com.daltavel.inkstone.component.articles

import android.support.v7.util.DiffUtil
import com.daltavel.inkstone.component.ViewModelIO
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.articles.result.ArticlesResult
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.util.Optional
import io.reactivex.Observable

/**
 * What NodeContentFragment reads from and tells the view model of its article page.
 */
interface NodeContentViewModelIO : ViewModelIO {
    val nodeId: String
    val isChildNode: Boolean
    /**
     * The dispatcher the page's cells and the fragment post interactions to.
     */
    val store: InteractionDispatcher?
    val cellItems: List<CellItem>
    val videoCells: List<CellItem>

    val reloadStyleType: Observable<String>
    val articleStyleType: Observable<String>
    val childNodeDidPresent: Observable<ChildNodePresentViewAction>
    val scrollToTop: Observable<Unit>
    val scrollToPosition: Observable<Int>
    val scrollBy: Observable<Int>
    val stopScroll: Observable<Unit>
    /**
     * Carries the diff of the last cell update, or nothing when the whole list must be redrawn.
     */
    val reloadAdapterData: Observable<Optional<DiffUtil.DiffResult>>
    val resetWebViewCell: Observable<Unit>
    val hasVideoPlaying: Observable<Boolean>
    val webViewTouchable: Observable<Boolean>
    val notifyItemChanged: Observable<Int>
    val notifyDataSetChanged: Observable<Unit>
    val interactions: Observable<Interaction>

    fun requestData()
    /**
     * True while the page's node is loading (the initial state, and again on each refresh).
     */
    fun isLoading(): Boolean
    /**
     * Emits Loaded each time a changed node has loaded.
     */
    fun articlesResult(): Observable<ArticlesResult>
    /**
     * Sends the article page's screen hit for the node shown.
     */
    fun trackScreen()
    /**
     * True when the page's fetched node is the one with this id.
     */
    fun containsNode(nid: String): Boolean
    /**
     * The child nodes the page shows (none, or the one presented).
     */
    fun presentedChildNids(): List<String>
    /**
     * The page's positions, as the pager hands them on.
     */
    val nextIssueUpdate: PublishRelay<Int>
    fun setTopView()
    fun showTopView()
    fun showHeader()
    fun hideHeader()
    fun resetSession()
    fun pauseSession()
    fun resumeSession()
    fun updateSession(presentViewAction: ChildNodePresentViewAction)
    fun dismissChildNode(fromDirection: ChildNodePresentDirection)
    fun annotationDidDismiss(interaction: AnnotationLinkItem)
    fun stopFollowedVideo()
    fun sendArticleContentPositionRecord()
}

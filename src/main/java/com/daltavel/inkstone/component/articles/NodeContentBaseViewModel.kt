/*
 * Base view model that loads one node's content through the content manager and exposes it as a
 * stream of load states. reloadData first reads the cache synchronously, then subscribes to a
 * cache-then-remote fetch. Results from that fetch flow through ArticleResultHandler and
 * ArticleLoadErrorHandler back into updateCurrentNode and dataLoadRelay. Every load subscription
 * goes into disposeBag, and the reload subscription is also kept in its own field so it can be
 * cancelled alone. The current node drives read marking and the share info lookup.
 */
package com.daltavel.inkstone.component.articles

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.data.FetchPolicy
import com.daltavel.inkstone.component.minusAssign
import com.daltavel.inkstone.component.plusAssign
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.FacebookShareInfo
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.UISettingsPolicy
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.runIoToIo
import com.daltavel.inkstone.util.runNewThreadToUi
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import logging.core.Logger

open class NodeContentBaseViewModel(_contentManager: ContentManager, _userSettings: UserSettings) : ArticlesComponent {

    private val contentManager = _contentManager
    private val userSettings = _userSettings

    override val disposeBag by lazy { CompositeDisposable() }

    private var currentNode: Node? = null

    /**
     * Has no initial value; dataLoad replays the latest state to late subscribers.
     */
    internal val dataLoadRelay = PublishRelay.create<DataLoadState<Node>>()

    private var loadDisposable: Disposable? = null

    /**
     * Starts with an empty Optional, so subscribers get a value at once, before any share info is
     * fetched.
     */
    internal val shareInfoRelay = BehaviorRelay.createDefault(Optional<FacebookShareInfo>(null))
    internal var shareDisposable: Disposable? = null

    override val isSettingEnabled get() = userSettings.isSettingEnabled
    override val uiSettingsPolicy: UISettingsPolicy get() = contentManager.uiSettingsPolicy
    override val currentNodeWithMetaInfo: Node?
        get() = currentNode
    override val shareInfo: Observable<Optional<FacebookShareInfo>> = shareInfoRelay
    override val issueInfo: IssueInfo? get() = contentManager.issueInfoRelay.value?.value
    /**
     * replay(1).refCount() shares one connection to dataLoadRelay while anyone is subscribed and
     * hands the latest state to each new subscriber.
     */
    override val dataLoad: Observable<DataLoadState<Node>> = dataLoadRelay.replay(1).refCount()

    override fun reloadData(nodeId: String) {
        // Cancels the previous reload first, so its late results cannot overwrite the node being
        // loaded now.
        clearLoadDisposable()
        try {
            Logger.debug("[reloadData] first load (nodeId: $nodeId)")
            // blockingFirst reads the cache on the calling thread. If the cache has nothing or
            // fails, the exception is caught below and Loading is emitted instead of Loaded.
            val r = contentManager.fetchNode(nodeId, FetchPolicy.CacheOnly).blockingFirst()
            Logger.debug("[reloadData] first loaded (nodeId: $nodeId)")
            updateCurrentNode(r.result)
            dataLoadRelay.accept(DataLoadState.Loaded(r.result))
        } catch (e: Exception) {
            Logger.debug("[reloadData] No cache (nodeId: $nodeId), $e")
            dataLoadRelay.accept(DataLoadState.Loading())
        }

        // Subscribes even after a cache hit, so a remote result can replace the cached one.
        // ArticleResultHandler emits Empty when the node is reported unchanged.
        val disposable = contentManager.fetchNode(nodeId, FetchPolicy.CacheThenRemote)
                .runNewThreadToUi()
                .subscribe(
                        ArticleResultHandler(this),
                        ArticleLoadErrorHandler(this)
                )
        loadDisposable = disposable

        // Also tracked in disposeBag so the bag's owner can tear it down; clearLoadDisposable
        // takes it out again before the next reload.
        disposeBag += disposable
    }

    override fun preloadData(nodeId: String) {
        Logger.debug("[preloadData] preload <$nodeId>")

        // Remote fetch whose outcome is only logged; it neither updates currentNode nor emits a
        // load state.
        val d = contentManager.fetchNode(nodeId, FetchPolicy.RemoteOnly)
                .runIoToIo()
                .subscribe(PreloadSuccessLogger, PreloadErrorLogger)

        d.addTo(disposeBag)
    }

    /**
     * Only an Article current node supplies an id. Anything else passes null, and markAsRead then
     * does nothing.
     */
    override fun markCurrentAsRead(tid: String?) {
        var nid: String? = null
        currentNodeWithMetaInfo?.let {
            if (it is Article) {
                nid = it.id
            }
        }
        markAsRead(nid, tid)
    }

    override fun markAsRead(nid: String?, tid: String?) {
        // Both ids must be present; otherwise nothing is marked or logged.
        if (nid != null && tid != null) {
            contentManager.markNodeRead(nid, tid)
            Logger.debug("[read-count] markAsRead, nid = $nid; tid = $tid")
        }
    }

    override fun loadShareInfo() {
        // Returns early while shareDisposable is non-null, so a new lookup starts only after that
        // field has been cleared.
        if (shareDisposable != null) return
        (currentNodeWithMetaInfo as? Article)
                ?.url
                ?.let {
                    // Only an Article with a non-null url starts a lookup, and take(1) ends the
                    // request after the first result.
                    shareDisposable = contentManager
                            .fetchOpenGraphData(it)
                            .take(1)
                            .runNewThreadToUi()
                            .doFinally(ClearAction(this))
                            .subscribe(ShareInfoConsumer2(this), ShareCountErrorConsumer(this))
                }
    }

    override fun clear() {
        super.clear()
        // shareDisposable is never added to disposeBag here, so it is disposed separately after
        // super.clear().
        shareDisposable?.dispose()
    }

    /**
     * Called by reloadData on a cache hit and by ArticleResultHandler for a changed article;
     * subclasses may override it.
     */
    open fun updateCurrentNode(node: Node?) {
        currentNode = node
    }

    open fun clearLoadDisposable() {
        // When no reload is active, only the field is reset to null.
        loadDisposable?.apply {
            dispose()
            disposeBag -= this
        }

        loadDisposable = null
    }
}

/*
 * Loads one node for a parent id and publishes its progress as DataLoadState values on a behavior
 * relay. reloadParentNodeData cancels the previous request and tries a blocking cache-only fetch
 * to show data at once. It then subscribes to a cache-then-remote fetch whose articles are
 * image-filtered, compared with the stored node and published as Loaded, Empty or Error. The live
 * subscription is kept both in disposable and in disposeBag, which lets cancelLoadData stop it,
 * while node keeps the last article that subscription accepted.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.component.data.FetchPolicy
import com.daltavel.inkstone.component.minusAssign
import com.daltavel.inkstone.component.plusAssign
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.ImageSet
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.isNodeNotChanged
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.runNewThreadToUi
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class OpinionNodeContentModel(
        private val _contentManager: ContentManager,
        private val _userSettings: UserSettings
) : OpinionNodeContentModelIO {

    // Input
    override val disposeBag by lazy { CompositeDisposable() }

    // Flags
    private var disposable: Disposable? = null

    // States
    override var node: Node? = null

    // Streams
    private val dataLoadRelay = BehaviorRelay.createDefault<DataLoadState<Node>>(DataLoadState.Initial())
    /**
     * A BehaviorRelay, so each new subscriber first receives the latest state, starting with
     * Initial.
     */
    override val dataLoad: Observable<DataLoadState<Node>> = dataLoadRelay

    override fun cancelLoadData() {
        disposable?.let {
            // Dispose the pending request and drop it from the bag
            it.dispose()
            disposeBag -= it
        }
        // Cleared so a second cancel, or one made before any load, does nothing.
        disposable = null
    }

    override fun reloadParentNodeData(parentNid: String) {
        // Cancel first so an earlier request cannot deliver results after this request's states.
        cancelLoadData()
        // Set to loading first
        dataLoadRelay.accept(DataLoadState.Loading())
        try {
            val logMsg = "[reloadData] first load (parentNid: $parentNid)"
            timber.log.Timber.d(logMsg)
            // blockingFirst waits on the calling thread; an empty or failing cache-only fetch
            // throws and lands in the catch.
            val articleResult = _contentManager.fetchNode(parentNid, FetchPolicy.CacheOnly).blockingFirst()
            val loadedLogMsg = "[reloadData] first loaded (parentNid: $parentNid)"
            timber.log.Timber.d(loadedLogMsg)
            // Published as fetched: images are not filtered and node is not updated here, so the
            // change check below still compares against the previous node.
            dataLoadRelay.accept(DataLoadState.Loaded(articleResult.result))
        } catch (e: Exception) {
            val logMsg = "[reloadData] No cache (parentNid: $parentNid), $e"
            timber.log.Timber.d(logMsg)
            // No cached node: stay in loading until the remote load below delivers
            dataLoadRelay.accept(DataLoadState.Loading())
        }

        val disposable = loadNodeObservable(parentNid)
                .runNewThreadToUi()
                .subscribe({
                    // Non-article results emit nothing, leaving whatever state the cache step set.
                    val article = it.result as? Article ?: return@subscribe
                    val newArticle = article.copy()

                    // Keep only the image sets that have an image url
                    val assets = newArticle.images?.let {
                        // Example: image sets [a with an image, b with a null image] become [a]; a
                        // null images list stays null.
                        val resultArray = mutableListOf<ImageSet>()
                        it.forEach { item ->
                            if (item.image != null) {
                                resultArray.add(item)
                            }
                        }
                        resultArray
                    }

                    val existingNode = node
                    if (existingNode != null) {
                        // if the new data is not changed
                        if (existingNode.isNodeNotChanged(newArticle)) {
                            // Unchanged data emits Empty and keeps node as it was; the check ran
                            // on newArticle before its images were replaced by the filtered list.
                            dataLoadRelay.accept(DataLoadState.Empty())
                            return@subscribe
                        }
                    }
                    // update images
                    newArticle.images = assets
                    node = newArticle

                    node?.let { dataLoadRelay.accept(DataLoadState.Loaded(it)) }
                }, {
                    timber.log.Timber.d(it)
                    // Only the message survives in the new Exception, and the subscription ends
                    // here until the next reload.
                    dataLoadRelay.accept(DataLoadState.Error(Exception(it.message)))
                })
        // The local val shadows the field, so it is stored explicitly for cancelLoadData to find.
        this.disposable = disposable
        disposeBag += disposable
    }

    private fun loadNodeObservable(parentNid: String): Observable<ContentResult<Node>> = _contentManager.fetchNode(parentNid, FetchPolicy.CacheThenRemote)
}

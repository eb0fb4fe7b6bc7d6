package com.daltavel.inkstone.component.articles

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.view.widget.DataLoadStateView
import io.reactivex.Observable
import java.util.Objects

class LoadingNodeModel(_dataLoadStateViewModel: DataLoadStateView.LoadState) : BaseDisposableCell(), LoadingNode {

    private var dataLoadStateViewModel = _dataLoadStateViewModel

    private val headerRelay = PublishRelay.create<LoadingNode>()
    override val loadRequests: Observable<LoadingNode> = headerRelay

    /**
     * Starts false so the first refresh can trigger a load.
     */
    private val loadingRelay = BehaviorRelay.createDefault(false)
    override val loading: Observable<Boolean> = loadingRelay

    fun getDataLoadStateViewModel(): DataLoadStateView.LoadState = dataLoadStateViewModel

    /**
     * loading turns true before the request is emitted, so a refresh during the load does not
     * start a second one.
     */
    fun startLoading() {
        loadingRelay.accept(true)
        headerRelay.accept(this)
    }

    /**
     * The item type equals the content hash of layout type, stable id and load state, so a changed
     * load state yields a different item type.
     */
    override fun itemId(): Int = contentHash()

    override fun viewType(): Int {
        return ItemTypes.articleLoadType
    }

    override fun contentHash(): Int {
        return (Objects.hash(viewType(), stableId(), dataLoadStateViewModel))
    }

    // Starts loading once when refreshed, unless a load is already running
    override fun onRefresh() {
        // loadingRelay was created with a default, so its value is never null here.
        // The tap is the retry of an error or no-network cell (the spinner cell has no retry to tap).
        if (dataLoadStateViewModel.isShowRetry && !loadingRelay.value!!) {
            startLoading()
        }
    }

    override fun stopLoading() {
        loadingRelay.accept(false)
    }
}

package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.FacebookShareInfo
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.UISettingsPolicy
import com.daltavel.inkstone.util.Optional
import io.reactivex.Observable

/**
 * The model of one article page: loads the node, marks it read and fetches its share count.
 * Dagger names it ArticleNodeHeaderModelIO and the dummy view model NodeContentModelIO.
 */
interface ArticlesComponent : DisposableIO {
    val isSettingEnabled: Boolean
    val uiSettingsPolicy: UISettingsPolicy
    val currentNodeWithMetaInfo: Node?
    val shareInfo: Observable<Optional<FacebookShareInfo>>
    val issueInfo: IssueInfo?
    val dataLoad: Observable<DataLoadState<Node>>

    fun reloadData(nodeId: String)

    fun preloadData(nodeId: String)

    fun markCurrentAsRead(tid: String?)

    fun markAsRead(nid: String?, tid: String?)

    fun loadShareInfo()

    fun clear() {
        clearDisposable()
    }
}

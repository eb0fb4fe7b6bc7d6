/*
 * Declares what the node root and the index page use from the issue index view model. It offers
 * streams for data loads, adapter reloads, cell removals, scrolling, route actions, read state,
 * notify messages and email input events. It also holds the cell lists the page's adapters show
 * and commands for page show and dismiss, scrolling, opening nodes and image overlay taps.
 */
package com.daltavel.inkstone.component.index

import android.view.KeyEvent
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.home.NotifyMessage
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.ReadState
import io.reactivex.Observable

/**
 * The issue index page's view model, as the node root and the index page see it.
 */
interface IndexViewModelIO : IndexViewIO {
    val reloadAdaptor: Observable<Unit>
    /**
     * Each emission is a DataLoadState wrapping an Issue.
     */
    val dataLoad: Observable<DataLoadState<Issue>>
    val handleRouteAction: Observable<RouterAction>
    val scrollToIndex: Observable<Int>
    val playHeaderAnimation: Observable<Pair<ArticleNodeView, Int>>
    val readStateMap: Observable<Map<String, ReadState>>
    val snsButtonDidClick: Observable<String>
    val emailInputFocusChange: Observable<Boolean>
    val emailInputPreIme: Observable<KeyEvent>
    /**
     * Each emission is a list of ints.
     */
    val removeCellItems: Observable<List<Int>>
    val notifyMessageDidShow: Observable<NotifyMessage>
    val notifyMessageDidDismiss: Observable<Unit>
    /**
     * Key and value pairs; settable like the node root's params.
     */
    var params: List<Pair<String, String>>

    fun cellItems(): List<CellItem>
    fun imageCellItems(): List<CellItem>
    fun textCellItems(): List<CellItem>
    fun scrollToCurrentPos()
    /**
     * withStateChange is passed alongside the issue to choose how the data is applied.
     */
    fun setData(issue: Issue, withStateChange: Boolean)
    fun onPageShow()
    fun onPageDismiss()
    fun useDummyContent(): Boolean
    fun logGAScreen()
    fun imageOverlayBtnClick(index: Int)
    fun openNode(index: Int)
}

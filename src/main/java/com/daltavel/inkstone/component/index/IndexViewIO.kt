/*
 * Defines what the index view exposes: streams of user input such as retry, article and sns
 * clicks, email text, key events, and visible and selected positions, plus calls to show loading,
 * refresh or scroll.
 */
package com.daltavel.inkstone.component.index

import android.view.KeyEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.ViewCallbacks
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.Observable

interface IndexViewIO : ViewModelIO, DisposableIO, ViewCallbacks {
    val loadingState: Observable<Boolean>

    val retryClicks: Observable<Unit>

    val articleClicks: Observable<Pair<ArticleNodeView, Int>>

    val snsClicks: Observable<RouterAction>

    val emailInput: Observable<String>

    val cellItems: List<CellItem>

    val keyEvents: Observable<KeyEvent>

    val visibleIndexes: Observable<Int>

    val selectedIndex: Observable<Int>

    fun showLoading()

    /** Asks for the issue again from the server. */
    fun pullToRefresh()

    fun scrollToIndex(index: Int)

    /**
     * IndexRangeFilter accepts only indexes that fall within this list's size.
     */
    val pagedItems: List<CellItem>

    /**
     * IssueConsumer reads its current value to set whether the sns cell is visible, and leaves out
     * the newsletter cell when it is true.
     */
    val useSmallLayout: BehaviorRelay<Boolean>
}

/*
 * The contract between the opinion overlay and an opinion node's view model. The overlay pushes
 * left and right opinion clicks into the two input relays. It reads back the editor opinion data
 * for each side, the items to share, the present direction and the child node presentations.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.ArticleItem
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.view.widget.EditorOpinionData
import io.reactivex.Observable

/**
 * What the opinion overlay reads from and tells the view model of an opinion (debate) node.
 */
interface OpinionNodeContentViewModelIO : ViewModelIO {
    // Inputs
    val leftOpinionDidClick: PublishRelay<Unit>
    /**
     * A PublishRelay, so clicks pushed before anything subscribes are not delivered later.
     */
    val rightOpinionDidClick: PublishRelay<Unit>

    // Outputs
    val lhsEditorOpinionData: Observable<Optional<EditorOpinionData>>
    /**
     * Optional, so observers must handle an empty value as well as data.
     */
    val rhsEditorOpinionData: Observable<Optional<EditorOpinionData>>
    val nodeDidShare: Observable<ArticleItem>
    val presentDirection: Observable<Optional<ChildNodePresentDirection>>
    val childNodeDidPresent: Observable<ChildNodePresentViewAction>

    fun reloadParentNodeData(parentNid: String)
    fun refreshArticle()
    fun shareContent(blockQuoteContent: String?)
    /**
     * Accepts null as well as a direction.
     */
    fun setPresentDirection(direction: ChildNodePresentDirection?)
}

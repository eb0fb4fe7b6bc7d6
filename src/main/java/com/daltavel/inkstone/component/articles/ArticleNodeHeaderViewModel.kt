package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.model.Issue
import io.reactivex.Observable

/**
 * An article page as the home pager holds it: the pager sets which article and issue it shows and
 * hands it to a NodeContentFragment.
 */
interface ArticleNodeHeaderViewModel : NodeContentViewModelIO, DisposableIO {
    var key: String?
    var isSavedIssue: Boolean
    var issue: Issue?
    var articleId: String?
    /**
     * Page moves the page asks for: -1 for the previous page, 1 for the next.
     */
    val pageRelay: Observable<Int>
    val nodeDidShare: Observable<ArticleItem>

    fun share()
}

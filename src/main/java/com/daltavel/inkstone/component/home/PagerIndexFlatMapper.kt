/*
 * For a given pager index, returns the article header's page stream with each page shifted by that
 * index, so page 1 at index 4 becomes 5.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function

class PagerIndexFlatMapper(private val contentViewModel: ArticleNodeHeaderViewModel) : Function<Int, Observable<Int>> {

    override fun apply(t: Int): Observable<Int> = contentViewModel.pageRelay.map(OffsetIndexMapper(t))

}

/*
 * Passes an index only if it is within the presenter's current image cell items; with 3 items,
 * only 0, 1 and 2 pass.
 */
package com.daltavel.inkstone.component.articles.detail

import io.reactivex.functions.Predicate

class IndexInRangePredicate(
        private val presenter: ArticleWidget
) : Predicate<Int> {
        override fun test(it: Int): Boolean {
                return it >= 0 && it < presenter.getImageCellItems().size
        }
}

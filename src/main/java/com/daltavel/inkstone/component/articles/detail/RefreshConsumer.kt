/*
 * On every Unit signal, asks the presenter to refresh its cell items.
 */
package com.daltavel.inkstone.component.articles.detail

import io.reactivex.functions.Consumer

class RefreshConsumer(
        private val presenter: ArticleWidget
) : Consumer<Unit> {

        override fun accept(t: Unit) {
                presenter.refreshCellItems()
        }
}

/*
 * Forwards each read-state map unchanged to the presenter's read-state relay, so a stream can feed
 * that relay directly.
 */
package com.daltavel.inkstone.component.articles.detail

import com.daltavel.inkstone.model.ReadState
import io.reactivex.functions.Consumer

class ReadStateForwarder(
        private val presenter: ArticleWidget
) : Consumer<Map<String, ReadState>> {

        override fun accept(map: Map<String, ReadState>) {
                presenter.getReadStateRelay().accept(map)
        }
}

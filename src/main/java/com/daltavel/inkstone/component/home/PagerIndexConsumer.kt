/*
 * Forwards each pager index it receives to the index view model as a scroll target.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.index.IndexViewModel
import io.reactivex.functions.Consumer

class PagerIndexConsumer(private val model: IndexViewModel) : Consumer<Int> {

    override fun accept(t: Int) {
        model.scrollToIndex(t)
    }

}

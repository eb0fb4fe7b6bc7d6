package com.daltavel.inkstone.view.fragment

import android.support.v7.widget.RecyclerView
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.snap.HomeTextSnapHelper
import com.daltavel.inkstone.view.recyclerview.HomeTextRecyclerView

class HomeScrollPositionFinder(private val fragment: IndexFragment,
                               view: HomeTextRecyclerView): HomeTextSnapHelper(view) {

    // Uses the position of the last article item, falling back to the default when there is none
    override fun countItems(layoutManager: RecyclerView.LayoutManager): Int {
        val index = fragment._adapterText.cellItems
                .indexOfLast { it is ArticleItemIO }
        // -1 means there is no article item. For example, items [header, article, article, footer]
        // give 2, which is an index rather than a count.
        return if (index == -1) {
            super.countItems(layoutManager)
        } else {
            index
        }
    }
}

/*
 * Supplies the owner fragment's article index RecyclerView on demand, or null while the fragment
 * has no view.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v7.widget.RecyclerView
import com.daltavel.inkstone.R

internal class ArticleIndexRecyclerLookup(private val owner: ReadCountPageFragment): (() ->RecyclerView?) {
    override fun invoke(): RecyclerView? {
        return owner.view?.findViewById<RecyclerView>(R.id.rv_article_index)
    }

}

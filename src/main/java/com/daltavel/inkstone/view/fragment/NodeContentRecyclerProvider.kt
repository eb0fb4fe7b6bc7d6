package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import com.daltavel.inkstone.view.recyclerview.ArticleContentRecyclerView

class NodeContentRecyclerProvider(private val fragment: NodeContentFragment) : () -> ArticleContentRecyclerView {
    /**
     * The cast throws if the recycler view is missing or is of another type.
     */
    override fun invoke() = fragment.findCachedViewById(R.id.fragment_node_content_recyclerview)
            as ArticleContentRecyclerView
}

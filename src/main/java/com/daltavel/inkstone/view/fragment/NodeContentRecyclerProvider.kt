package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.view.recyclerview.ArticleContentRecyclerView

class NodeContentRecyclerProvider(private val fragment: NodeContentFragment) : () -> ArticleContentRecyclerView {
    /**
     * The fragment finds its recycler view lazily; it throws before the view exists.
     */
    override fun invoke() = fragment.recyclerView
}

/*
 * A function object that builds a new SnapToStartSmoothScroller from the recycler view's context
 * on every call.
 */
package com.daltavel.inkstone.view.recyclerview

class SnapToStartScrollerProvider(private val recyclerView: ArticleContentRecyclerView): () -> SnapToStartSmoothScroller {
    override fun invoke(): SnapToStartSmoothScroller  {
        return SnapToStartSmoothScroller(this, recyclerView.context)
    }
}

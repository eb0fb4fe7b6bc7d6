package com.daltavel.inkstone.view.recyclerview

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

/**
 * Article content list of a node page.
 */
class ArticleContentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Set for multimedia (typeIdP) articles, whose full-width web view cells take the touches.
     */
    private var multimedia = false

    fun setMultimediaArticle(isMultimedia: Boolean) {
        multimedia = isMultimedia
    }
}

/*
 * Maps a clicked view to its adapter position in the preview list, using the layout manager's
 * position and falling back to 0 when no layout manager is attached.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView
import io.reactivex.functions.Function

class ArticlePreviewPositionMapper(private val articlePreviewList: ArticleWidgetRecyclerView) :
    Function<View, Int> {

    override fun apply(view: View): Int {
        return articlePreviewList.layoutManager?.getPosition(view) ?: 0
    }
}

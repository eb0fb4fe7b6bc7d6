/*
 * Forwards every click to the owning bottom bar as ChildNodePresentDirection.Single, ignoring the
 * clicked view.
 */
package com.daltavel.inkstone.view.widget

import android.view.View
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection

class ArticleClickListener(private val owner: EditorOpinionBottomBar) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.click(ChildNodePresentDirection.Single)
    }
}

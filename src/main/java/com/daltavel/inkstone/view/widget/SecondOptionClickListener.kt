/*
 * Ignores the clicked view and calls owner.click with Right; FirstOptionClickListener does the
 * same with Left.
 */
package com.daltavel.inkstone.view.widget

import android.view.View
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection

internal class SecondOptionClickListener(private val owner: EditorOpinionBottomBar) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.click(ChildNodePresentDirection.Right)
    }
}

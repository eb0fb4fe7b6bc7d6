/*
 * Ignores the clicked view and calls owner.click with Left; SecondOptionClickListener does the
 * same with Right.
 */
package com.daltavel.inkstone.view.widget

import android.view.View
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection

internal class FirstOptionClickListener(private val owner: EditorOpinionBottomBar) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.click(ChildNodePresentDirection.Left)
    }
}

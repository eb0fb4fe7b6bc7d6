/*
 * Stops the reload button's animation when invoked; ArticleLoadItem sets it as the holder's
 * attachCallback.
 */
package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.view.widget.DataLoadStateView

internal class ReloadHideAction(private val view: DataLoadStateView) : () -> Unit {

    override fun invoke() {
        reload()
    }

    fun reload() {
        view.reloadButton.stopAnimation()
    }

}

/*
 * Sets the share button's animation progress to 1 when the toolbar collapses and back to 0 when it
 * expands.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class ToolbarCollapseConsumer(private val fragment: NodeRootFragment): Consumer<Boolean> {
    override fun accept(it: Boolean) {
        if(it) {
            fragment.shareArticleBtn.setAnimateProgress(1.0f)
        } else {
            fragment.shareArticleBtn.setAnimateProgress(0f)
        }
    }

}

/*
 * Each invocation pushes false to the root view model's toolbar-collapsed relay, reached through
 * the holder's fragment.
 */
package com.daltavel.inkstone.view.fragment

internal class CollapseResetAction(private val holder: ArticleInsertConsumer): (() -> Unit) {
    override fun invoke() {
        resetCollapse()
    }

    fun resetCollapse() {
        holder.fragment.rootViewModel.toolbarCollapsedRelay().accept(false)
    }

}

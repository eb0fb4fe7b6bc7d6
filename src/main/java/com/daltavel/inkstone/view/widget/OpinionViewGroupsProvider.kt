/*
 * Lists the bar's left, right and single opinion groups, in that order, when invoked.
 */
package com.daltavel.inkstone.view.widget

class OpinionViewGroupsProvider(private val bottomBar: EditorOpinionBottomBar) : () -> List<EditorOpinionBottomBar.OpinionViewGroup> {
    override fun invoke() =
            listOf(bottomBar._leftOpinionViewGroup, bottomBar._rightOpinionViewGroup, bottomBar._singleOpinionViewGroup)
}

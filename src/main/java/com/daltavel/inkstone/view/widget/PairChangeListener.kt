/*
 * Casts the old and new values to OpinionContent?, ignores both, and asks the owner to
 * updateContent.
 */
package com.daltavel.inkstone.view.widget

internal class PairChangeListener(private val owner: EditorOpinionBottomBar) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        onPairChanged(p1 as OpinionContent?, p2 as OpinionContent?)
    }

    fun onPairChanged(old: OpinionContent?, new: OpinionContent?) {
        owner.updateContent()
    }
}

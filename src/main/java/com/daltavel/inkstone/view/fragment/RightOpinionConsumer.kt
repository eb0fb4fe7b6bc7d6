/*
 * Binds each emitted EditorOpinionData to the owner's right opinion view through bindOpinionView.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.view.widget.EditorOpinionData
import io.reactivex.functions.Consumer

internal class RightOpinionConsumer(private val owner: OpinionOverlayFragment) : Consumer<EditorOpinionData> {
    override fun accept(source: EditorOpinionData) {
        owner.bindOpinionView(owner._rightOpinion, source)
    }
}

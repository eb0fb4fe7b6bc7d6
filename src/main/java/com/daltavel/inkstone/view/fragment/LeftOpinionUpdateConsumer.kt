/*
 * Binds each emitted editor opinion into the overlay fragment's left opinion view through the
 * fragment's bindOpinionView.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.view.widget.EditorOpinionData
import io.reactivex.functions.Consumer

internal class LeftOpinionUpdateConsumer(
        private val fragment: OpinionOverlayFragment
): Consumer<EditorOpinionData> {
    override fun accept(k: EditorOpinionData) {
        fragment.bindOpinionView(fragment._leftOpinion, k)
    }

}

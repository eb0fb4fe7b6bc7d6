/*
 * Relays bottom-sheet state changes to the panel: when the sheet reaches the hidden state, the
 * panel's onHidden callback runs, if one is set.
 */
package com.daltavel.inkstone.component.annotation

import android.support.design.widget.BottomSheetBehavior
import android.view.View

class BottomSheetStateListener internal constructor(
        private val panel: AnnotationBehavior
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Every state other than hidden is ignored.
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                panel.onHidden?.invoke()
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}

/*
 * Makes the nested content fragment's view visible if that view exists, then calls fadeIn with 0f
 * on the emitted view.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import com.daltavel.inkstone.util.fadeIn
import io.reactivex.functions.Consumer

internal class ViewRevealConsumer(
        private val fragment: OpinionOverlayFragment
) : Consumer<View> {
    override fun accept(v: View) {
        fragment._nodeContentFragment.view?.visibility = View.VISIBLE
        //trigger animation
        v.fadeIn(0f)
    }
}

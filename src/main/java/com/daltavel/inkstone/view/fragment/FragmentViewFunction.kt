/*
 * Maps any string to the content fragment's view, throwing if it is null; ViewReadyPredicate
 * checks that same view.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View

internal class FragmentViewFunction(private val fragment: OpinionOverlayFragment) : io.reactivex.functions.Function<String, View> {

    override fun apply(it: String): View {
        return fragment._nodeContentFragment.view!!
    }
}

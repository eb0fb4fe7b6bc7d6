/*
 * Passes a value only while the overlay is added and its content fragment has a view, the
 * condition FragmentViewFunction relies on.
 */
package com.daltavel.inkstone.view.fragment

internal class ViewReadyPredicate(private val fragment: OpinionOverlayFragment) : io.reactivex.functions.Predicate<String> {

    override fun test(it: String): Boolean {
        return fragment.isAdded && fragment._nodeContentFragment.view != null
    }
}

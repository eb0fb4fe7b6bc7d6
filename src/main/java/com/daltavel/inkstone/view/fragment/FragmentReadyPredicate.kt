/*
 * Lets a value through only when the fragment is added, active and not loading; the Boolean itself
 * is ignored.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class FragmentReadyPredicate(private val fragment: NodeContentFragment) : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean =
            fragment.isAdded && fragment.isActive && fragment.viewModel.isLoading().not()
}

/*
 * Lets a signal pass only while the fragment is added.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class FragmentAddedFilter(
        private val fragment: BonusReadFragment
) : Predicate<Unit> {
    override fun test(it: Unit) = fragment.isAdded
}

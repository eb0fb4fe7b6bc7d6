/*
 * Lets a Boolean through only while the root fragment is added; the value itself is ignored.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class AddedBooleanPredicate(private val fragment: NodeRootFragment) : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean {
        return fragment.isAdded
    }
}

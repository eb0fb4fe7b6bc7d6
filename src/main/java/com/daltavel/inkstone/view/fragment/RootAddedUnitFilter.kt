/*
 * Lets a unit signal through only while the root fragment is added.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class RootAddedUnitFilter(private val fragment: NodeRootFragment): Predicate<Unit> {
    override fun test(it: Unit) = fragment.isAdded
}

/*
 * Lets an index through only while the root fragment is added; the value is not inspected.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class IndexVisibilityFilter(private val fragment: NodeRootFragment): Predicate<Int> {
    override fun test(it: Int) = fragment.isAdded
}

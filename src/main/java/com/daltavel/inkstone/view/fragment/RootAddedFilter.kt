/*
 * Lets a visibility-and-node pair through only while the root fragment is added, without examining
 * the pair.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Predicate

internal class RootAddedFilter(private val fragment: NodeRootFragment): Predicate<Pair<Boolean, Optional<String>>> {
    override fun test(it: Pair<Boolean, Optional<String>>) = fragment.isAdded
}

/*
 * Lets toolbar content through only while the root fragment is added, so that its views are not
 * updated after removal.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.view.widget.ToolbarContent
import io.reactivex.functions.Predicate

internal class ToolbarContentFilter(private val fragment: NodeRootFragment): Predicate<Optional<out ToolbarContent>> {
    override fun test(it: Optional<out ToolbarContent>) = fragment.isAdded
}

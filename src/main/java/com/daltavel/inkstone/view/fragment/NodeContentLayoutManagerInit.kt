/*
 * Builds a new WrapContentLinearLayoutManager on each call from the content fragment's context,
 * which is null while the fragment is detached.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.view.layoutmanager.WrapContentLinearLayoutManager

internal class NodeContentLayoutManagerInit(private val fragment: NodeContentFragment) : () -> WrapContentLinearLayoutManager {
    override fun invoke(): WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(fragment.context)
}

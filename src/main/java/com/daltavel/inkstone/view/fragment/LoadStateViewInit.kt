/*
 * Resolves the root fragment's load state view from its cached views as a nullable
 * DataLoadStateView.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import com.daltavel.inkstone.view.widget.DataLoadStateView

internal class LoadStateViewInit(private val fragment: NodeRootFragment) : () -> DataLoadStateView? {
    override fun invoke(): DataLoadStateView? = fragment.findCachedViewById(R.id.fragment_node_root_load_state_view) as DataLoadStateView?
}

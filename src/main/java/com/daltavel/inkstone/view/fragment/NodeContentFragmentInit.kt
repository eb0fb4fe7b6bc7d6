/*
 * Fetches the content child fragment from the overlay's child fragment manager, marks it active
 * and gives it a new InteractionDispatcher.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.InteractionDispatcher
import com.daltavel.inkstone.util.find

internal class NodeContentFragmentInit(private val owner: OpinionOverlayFragment) : () -> NodeContentFragment {
    /**
     * The non-null cast throws if the lookup yields null or another type.
     */
    override fun invoke(): NodeContentFragment = (owner.childFragmentManager.find<NodeContentFragment>(R.id.fragment_opinion_node_content) as NodeContentFragment)
            .also { it.isActive = true }
            .also { it.dispatcher = InteractionDispatcher() }
}

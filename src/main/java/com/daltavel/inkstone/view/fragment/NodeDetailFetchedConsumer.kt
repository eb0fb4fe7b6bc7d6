/*
 * Once node details load, clears the shared pending child id if the fragment's view model already
 * contains that node.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class NodeDetailFetchedConsumer(private val fragment: NodeContentFragment): Consumer<String> {

    override fun accept(contentId: String) {
        val childId = fragment._shareViewModel.pendingChildId()
        timber.log.Timber.d("=== Node Detail Fetched ===  $contentId, childId = $childId")
        // A null or blank pending id skips the check, and an id not yet present stays pending for
        // a later fetch.
        if(!childId.isNullOrBlank()) {
            if(fragment.viewModel.containsNode(childId)) fragment._shareViewModel.updatePendingChildId(null)
        }
    }

}

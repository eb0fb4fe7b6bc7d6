/*
 * Applies a load result to the root fragment: it rebuilds the pager when asked to or when the
 * pager has no pages, then reports content loaded and sets the toolbar buttons by saved-issue
 * state.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import com.daltavel.inkstone.adapter.FragmentCachePagerAdapter

internal class NodeRootStateConsumer(private val fragment: NodeRootFragment) : io.reactivex.functions.Consumer<Boolean> {
    override fun accept(t: Boolean) {
        // A null adapter counts as zero pages, so t=false with no adapter still rebuilds, while
        // t=false with three pages skips the rebuild.
        if (t || (fragment.pagerAdapter?.count ?: 0) == 0) {
            fragment.setupPager()
            fragment.also { fragment ->
                fragment.toolbar.pageIndicator
                        .animate()
                        .alpha(1f)
                        .setDuration(300)
                        .start()
            }
            fragment.pagerAdapter = FragmentCachePagerAdapter(fragment.childFragmentManager, fragment.fragmentProvider)
            fragment.sharedViewModel.pageIndex().accept(0)
            if (fragment.viewModel.viewModels.size == 1) {
                fragment.selectPage(0, true, false)
            }
        }
        fragment.sharedViewModel.contentLoaded().accept(true)
        fragment.toolbar.run {
            // A saved issue hides the hamburger button and read count and shows the close button.
            val visibility = if (fragment.viewModel.hasSavedIssue()) View.GONE else View.VISIBLE
            hamburgerButton?.visibility = visibility
            readCountGroup.visibility = visibility
            closeButton?.visibility = if (fragment.viewModel.hasSavedIssue()) View.VISIBLE else View.GONE
        }
    }
}

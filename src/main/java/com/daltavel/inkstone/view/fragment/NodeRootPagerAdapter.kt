/*
 * Supplies fragments for the root pager from the root fragment's current view model list, choosing
 * the fragment type by the model's type.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v4.app.Fragment
import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.index.IndexViewIO
import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel
import com.daltavel.inkstone.adapter.FragmentCachePagerAdapter

class NodeRootPagerAdapter internal constructor(
    private val provider: PagerAdapterFactory
) : FragmentCachePagerAdapter.PagerModelSource<Fragment, BaseViewModel> {

    /**
     * Read from the root fragment's view model on every access and never cached, so later changes
     * to that list are seen.
     */
    override val models: List<BaseViewModel>
        get() = provider.fragment.viewModel.viewModels

    override fun createFragment(position: Int): Fragment {
        // With three models, position 5 maps to index 2; with no models the index is -1 and the
        // list lookup throws.
        val models = this.models
        // positions past the end fall back to the last model
        val model = models[if (position >= models.size) models.size - 1 else position]
        // IndexViewIO models become an IndexFragment's presenter; every other model gets a
        // NodeContentFragment, whose viewModel is set only for an ArticleNodeHeaderViewModel.
        return when (model) {
            is IndexViewIO -> IndexFragment().apply { presenter = model }
            else -> NodeContentFragment().apply {
                (model as? ArticleNodeHeaderViewModel)?.let { viewModel = it }
            }
        }
    }

    /**
     * No binding is done for any fragment.
     */
    override fun bindFragment(fragment: Fragment) =
        Unit
}

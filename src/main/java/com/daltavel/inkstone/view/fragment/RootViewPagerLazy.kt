/*
 * Resolves the root view pager from the cached views when invoked; the cast throws if it is
 * missing.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v4.view.ViewPager
import com.daltavel.inkstone.R

internal class RootViewPagerLazy(private val fragment: NodeRootFragment) : Function0<ViewPager> {

    override fun invoke(): ViewPager =
            fragment.findCachedViewById(R.id.fragment_node_root_viewpager) as ViewPager
}

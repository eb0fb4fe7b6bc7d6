/*
 * Each call builds a fresh NodeRootPagerAdapter that reads its models through this factory's
 * fragment.
 */
package com.daltavel.inkstone.view.fragment

internal class PagerAdapterFactory(val fragment: NodeRootFragment) : () -> NodeRootPagerAdapter {

    override fun invoke(): NodeRootPagerAdapter {
        return NodeRootPagerAdapter(this)
    }
}

/*
 * Attaches the pager adapter to the root view pager, binds the header's page indicator, then
 * resets to the first page.
 */
package com.daltavel.inkstone.view.fragment

internal class RootPagerSetupAction(private val fragment: NodeRootFragment) : Function0<Unit> {

    override fun invoke() {
        configurePager()
    }

    fun configurePager() {
        fragment.viewPager.adapter = fragment.pagerAdapter
        fragment.viewPager.adapter?.notifyDataSetChanged()
        fragment.pagerHeader.pageIndicator.setViewPager(fragment.viewPager)
        fragment.viewPager.currentItem = 0
        // The indicator selection is set from currentItem right after it is reset to 0.
        fragment.pagerHeader.pageIndicator.setSelection(fragment.viewPager.currentItem)
    }
}

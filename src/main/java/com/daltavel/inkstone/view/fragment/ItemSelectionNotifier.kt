/*
 * Logs a scroll state and old page position, then tells the page at that position it is
 * unselected, but only if it implements FragmentPagerLifecycle; nothing happens when the pager
 * adapter is null.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.view.adapter.FragmentPagerLifecycle
import io.reactivex.functions.Consumer

internal class ItemSelectionNotifier(private val fragment: NodeRootFragment): Consumer<Pair<Int, Int>> {
    override fun accept(it: Pair<Int, Int>) {
        val state = it.first
        val pos = it.second
        timber.log.Timber.d("state = $state; oldPosition = $pos")
        (this@ItemSelectionNotifier.fragment.pagerAdapter?.getItem(pos) as? FragmentPagerLifecycle)
                ?.onPageUnselected(true)
    }
}

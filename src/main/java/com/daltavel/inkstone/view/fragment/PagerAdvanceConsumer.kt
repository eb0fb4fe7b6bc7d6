/*
 * On an OpenArticlesDetail action, leaves the current pager page and jumps without animation to
 * the page after the selected one.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.base.support.RouterAction
import io.reactivex.functions.Consumer

internal class PagerAdvanceConsumer(private val fragment: NodeRootFragment) : Consumer<RouterAction.OpenArticlesDetail> {
    override fun accept(source: RouterAction.OpenArticlesDetail) {
        with(fragment) {
            onPageLeave(viewPager.currentItem, false, true)
            // With selectedPosition 2 the pager moves to item 3.
            viewPager.setCurrentItem(source.selectedPosition + 1, false)
        }
    }
}

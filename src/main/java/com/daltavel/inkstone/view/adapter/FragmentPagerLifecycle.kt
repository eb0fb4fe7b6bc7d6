package com.daltavel.inkstone.view.adapter

/**
 * A pager page told when it becomes the selected page and when it is left. isIdle is true when the
 * pager has settled.
 */
interface FragmentPagerLifecycle {
    /**
     * True while the page is the one the pager shows.
     */
    var isActive: Boolean

    fun onPageSelected()

    fun onPageUnselected(isIdle: Boolean)
}

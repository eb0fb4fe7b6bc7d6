/*
 * Passes a pager scroll state only when it is settling and the fragment reports itself active.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v4.view.ViewPager
import io.reactivex.functions.Predicate

internal class SettledStateFilter(
        private val fragment: IndexFragment
) : Predicate<Int> {
    override fun test(it: Int) = it == ViewPager.SCROLL_STATE_SETTLING && fragment.isActive()
}

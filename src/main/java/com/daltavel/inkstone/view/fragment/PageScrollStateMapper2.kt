/*
 * Switches each pair into the view pager's scroll-state stream, mapping every change through an
 * IndexPairMapper built from the pair's first element; the second element is dropped.
 */
package com.daltavel.inkstone.view.fragment

import com.jakewharton.rxbinding2.support.v4.view.pageScrollStateChanges
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class PageScrollStateMapper2(private val fragment: NodeRootFragment): Function<Pair<Int, Int>, Observable<Pair<Int, Int>>> {
    override fun apply(it: Pair<Int, Int>): Observable<Pair<Int, Int>> {
        val state = it.first
        return fragment.viewPager.pageScrollStateChanges()
                .map(IndexPairMapper(state))
    }
}

/*
 * For each read-count result, returns a stream of clicks on the toolbar's read-count group, and
 * each click emits that same result.
 */
package com.daltavel.inkstone.view.fragment

import com.jakewharton.rxbinding2.view.clicks
import com.daltavel.inkstone.component.home.ReadCountInfo
import io.reactivex.Observable
import io.reactivex.functions.Function

class ReadCountClickMapper(private val fragment: NodeRootFragment) :
                Function<Triple<ReadCountInfo, List<String>, Boolean>, Observable<Triple<ReadCountInfo, List<String>, Boolean>>> {

    override fun apply(result: Triple<ReadCountInfo, List<String>, Boolean>): Observable<Triple<ReadCountInfo, List<String>, Boolean>> {
        // ResultPairMapper replaces each click's Unit with the captured result.
        return fragment.toolbar.readCountGroup.clicks()
                .map(ResultPairMapper(result))
    }

}

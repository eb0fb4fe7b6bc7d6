/*
 * Maps every Unit, such as a click, to the same read-count result captured at construction.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.home.ReadCountInfo
import io.reactivex.functions.Function

class ResultPairMapper(private val result: Triple<ReadCountInfo, List<String>, Boolean>):
                                                Function<Unit, Triple<ReadCountInfo, List<String>, Boolean>> {

    override fun apply(it: Unit) = result

}

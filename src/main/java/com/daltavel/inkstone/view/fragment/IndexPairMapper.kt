/*
 * RxJava mapper that pairs each emitted integer with the fixed index, value first.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Function

internal class IndexPairMapper(private val index: Int) : Function<Int, Pair<Int, Int>> {
    override fun apply(it: Int): Pair<Int, Int> {
        return it to index
    }
}

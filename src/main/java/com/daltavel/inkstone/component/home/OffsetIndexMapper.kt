/*
 * Shifts each index by a fixed offset; offset 3 maps 2 to 5.
 */
package com.daltavel.inkstone.component.home

import io.reactivex.functions.Function

class OffsetIndexMapper(private val offset: Int): Function<Int, Int> {

    override fun apply(t: Int): Int = t + offset

}

/*
 * Subtracts one from each index, undoing NextPositionMapper's +1, so 3 becomes 2.
 */
package com.daltavel.inkstone.component.home

import io.reactivex.functions.Function

object PreviousPositionMapper : Function<Int, Int> {

    override fun apply(t: Int): Int = t - 1

}

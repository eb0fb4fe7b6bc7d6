/*
 * Combines two Longs as an RxJava BiFunction by keeping the larger.
 */
package com.daltavel.inkstone.view.activity

import io.reactivex.functions.BiFunction

object MaxLongCombiner : BiFunction<Long, Long, Long> {
    override fun apply(t1: Long, t2: Long) = Math.max(t2, t1)
}

package com.daltavel.inkstone.common.application

import d.a.c.j_2

/**
 * Lets only true values through.
 */
object BooleanPassThroughPredicate : j_2<Boolean> {

    override fun test(value: Boolean): Boolean =
        value
}

package com.daltavel.inkstone.component.home

import d.a.c.j_2

/**
 * Lets through only true values; every false is dropped.
 */
internal object BooleanIdentityPredicate : j_2<Boolean> {
    override fun test(it: Boolean): Boolean = it
}

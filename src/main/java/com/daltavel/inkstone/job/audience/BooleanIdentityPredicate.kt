package com.daltavel.inkstone.job.audience

import io.reactivex.functions.Predicate

/**
 * [Predicate] for [Boolean] values that lets only `true` pass.
 */
internal object BooleanIdentityPredicate : Predicate<Boolean> {

    /**
     * Returning the input unchanged drops every false value from the stream.
     */
    @Throws(Exception::class)
    override fun test(`val`: Boolean): Boolean {
        return `val`
    }
}

package com.daltavel.inkstone.manager

import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Predicate
import java.util.Date

// Lets ticks through only while a date is held.
internal class WhenAbsentPredicate(private val cachedDate: Optional<Date>): Predicate<Long> {

    /**
     * The date is fixed at construction, so either every tick passes or none does.
     */
    override fun test(tick: Long): Boolean = !cachedDate.isNullValue
}

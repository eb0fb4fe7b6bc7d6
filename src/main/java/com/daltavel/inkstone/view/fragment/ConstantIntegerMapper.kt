package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Function

internal class ConstantIntegerMapper(
    private val value: Int
) : Function<Long, Int> {
    override fun apply(it: Long): Int {
        // Every Long maps to the integer given at construction.
        return value
    }
}

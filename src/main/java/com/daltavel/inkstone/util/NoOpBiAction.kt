/*
 * Ignores both arguments. Being typed on Any? lets it fit (T, T) -> Unit for any T, as the default
 * willSet.
 */
package com.daltavel.inkstone.util

internal object NoOpBiAction : (Any?, Any?) -> Unit {
    private fun doNothing(ignored0: Any?, ignored1: Any?) {
        // Internal no-op action
    }

    override fun invoke(p1: Any?, p2: Any?) {
        doNothing(p1, p2)
    }
}

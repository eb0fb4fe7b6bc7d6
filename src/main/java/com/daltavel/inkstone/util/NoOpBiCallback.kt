/*
 * Ignores both arguments. Being typed on Any? lets it serve as the default didSet for any T.
 */
package com.daltavel.inkstone.util

internal object NoOpBiCallback : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        doNothing(p1, p2)
    }

    private fun doNothing(ignored0: Any?, ignored1: Any?) {
        // Internal no-op callback
    }
}

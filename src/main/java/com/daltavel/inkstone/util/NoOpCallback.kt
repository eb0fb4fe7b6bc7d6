/*
 * Does nothing when invoked; it is the default didSet of observableWithActions.
 */
package com.daltavel.inkstone.util

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
        // Internal no-op callback
    }
}

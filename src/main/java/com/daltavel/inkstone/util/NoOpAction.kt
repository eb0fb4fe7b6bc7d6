/*
 * Zero-argument action that does nothing; it is the default willSet of observableWithActions.
 */
package com.daltavel.inkstone.util

internal object NoOpAction : () -> Unit {
    private fun doNothing() {
        // Internal no-op action
    }

    override fun invoke() {
        doNothing()
    }
}

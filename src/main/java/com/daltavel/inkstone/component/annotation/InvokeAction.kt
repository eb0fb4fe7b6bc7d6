/*
 * Wraps a function so that invoking it, or calling runInvoke, runs it.
 */
package com.daltavel.inkstone.component.annotation

internal class InvokeAction(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        runInvoke()
    }

    internal fun runInvoke() {
        action()
    }
}

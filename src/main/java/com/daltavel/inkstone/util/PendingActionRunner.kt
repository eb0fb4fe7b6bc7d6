package com.daltavel.inkstone.util

internal class PendingActionRunner(private val owner: TextRevealRunnable) : () -> Unit {
    private fun runCallback() {
        // The chain is TextRevealRunnable, TextSpringListener, TextSpringStarter, ExpandSpringListener; a
        // null onFinished does nothing.
        owner.owner.owner.owner.onFinished?.invoke()
    }

    override fun invoke() {
        runCallback()
    }
}

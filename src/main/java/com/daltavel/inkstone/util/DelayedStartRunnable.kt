package com.daltavel.inkstone.util

/**
 * Posted 30 ms after BubbleSpringListener.onSpringActivate to start the text spring.
 */
internal class DelayedStartRunnable(private val owner: BubbleSpringListener) : Runnable {
    override fun run() {
        owner.textAnimator.startSpring()
    }
}

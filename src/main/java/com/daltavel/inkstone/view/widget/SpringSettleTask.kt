/*
 * Sets the end value of the view's spring at index to 1.0; an out-of-range index does nothing.
 */
package com.daltavel.inkstone.view.widget

internal class SpringSettleTask(private val listener: LineSpringListener, private val index: Int): Runnable {
    override fun run() {
        listener.view.springs.getOrNull(index)?.let {
            it.endValue = 1.0
        }
    }
}

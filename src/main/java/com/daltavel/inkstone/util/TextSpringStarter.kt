/*
 * Holds the text views and starts their spring, both from startSpring and when invoked. offsetY is
 * the device height minus title's y; for example, a height of 1920 and y of 400 give 1520, so the
 * title starts 1520 px lower.
 */
package com.daltavel.inkstone.util

import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.view.widget.LineAnimatedTextView

internal class TextSpringStarter(val owner: ExpandSpringListener,
                                val title: TextView,
                                val subtitle: TextView,
                                val divider: View?,
                                val lineText: LineAnimatedTextView?) : () -> Unit {

    fun startSpring() {
        val offsetY = owner.deviceHeight() - title.y
        owner.springSystem.createSpring()?.let {
            it.springConfig = owner.springConfig
            it.addListener(TextSpringListener(this, offsetY))
            it.endValue = 1.0
        }
    }

    override fun invoke() {
        startSpring()
    }
}

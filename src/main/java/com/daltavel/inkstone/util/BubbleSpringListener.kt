/*
 * Spring listener for the bubble. Each update fades the bubble in and slides it by the spring
 * value, and activation posts a DelayedStartRunnable 30 ms later, which starts the text spring
 * through textAnimator.
 */
package com.daltavel.inkstone.util

import android.os.Handler
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.daltavel.inkstone.view.widget.BubbleView

internal class BubbleSpringListener(private val parent: ExpandSpringListener,
                                    private val bubble: BubbleView,
                                    val textAnimator: TextSpringStarter) : SimpleSpringListener() {

    override fun onSpringUpdate(spring: Spring) {
        val springValue = spring.currentValue
        bubble.let {
            // Bubble alpha follows springValue, while its translation shrinks from the
            // 15.dpToPx() offset to 0.
            AlphaTranslationAction.invoke(it, springValue)
        }
    }

    override fun onSpringActivate(spring: Spring?) {
        // Handler() binds to the calling thread's Looper, so activation must happen on a thread
        // that has one.
        Handler().postDelayed(DelayedStartRunnable(this), 30)
    }
}

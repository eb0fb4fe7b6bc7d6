package com.daltavel.inkstone.util

import android.os.Handler
import com.facebook.j.f_2
import com.facebook.j.h_2
import com.daltavel.inkstone.view.widget.BubbleView

internal class BubbleSpringListener(private val parent: OpinionBar,
                                    private val bubble: BubbleView,
                                    val textAnimator: TextSpringStarter) : f_2() {

    override fun a(spring: h_2) {
        val springValue = spring.b()
        bubble.let {
            // Bubble alpha follows springValue, while its translation shrinks from the
            // 15.dpToPx() offset to 0.
            AlphaTranslationAction.invoke(it, springValue)
        }
    }

    override fun c(spring: h_2?) {
        // Handler() binds to the calling thread's Looper; the text spring starts 30 ms later.
        Handler().postDelayed(DelayedStartRunnable(this), 30)
    }
}

package com.daltavel.inkstone.util

import android.widget.LinearLayout
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout

internal class ShadowSpringListener(private val owner: SlideInSpringListener,
                                    private val leftLayout: TouchDownFeedBackLayout?,
                                    private val rightLayout: TouchDownFeedBackLayout?,
                                    private val shadowLayout: ShadowLayout?,
                                    private val contentLayout: LinearLayout?) : SimpleSpringListener() {
    override fun onSpringUpdate(spring: Spring) {
        super.onSpringUpdate(spring)
        val springValue = spring.currentValue
        leftLayout?.let {
            // Slides in from the left. With offset 540, springValue 0 gives -540, 0.5 gives -270
            // and 1 gives 0.
            it.translationX = (-owner.offset * (1 - springValue)).toFloat()
        }
        rightLayout?.let {
            // Mirrors the left layout, moving from +offset to 0.
            it.translationX = (owner.offset * (1 - springValue)).toFloat()
        }
        // The shadow shows only when springValue is exactly 1.0, but onSpringActivate sets it opaque regardless.
        if (springValue == 1.0) {
            shadowLayout?.alpha = 1F
        }
    }

    /**
     * As the slide starts, all four layouts become fully opaque, including contentLayout, which
     * onSpringUpdate never changes.
     */
    override fun onSpringActivate(spring: Spring?) {
        super.onSpringActivate(spring)
        shadowLayout?.alpha = 1F
        contentLayout?.alpha = 1F
        leftLayout?.alpha = 1F
        rightLayout?.alpha = 1F
    }
}

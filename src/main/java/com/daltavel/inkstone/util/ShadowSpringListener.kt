package com.daltavel.inkstone.util

import android.widget.LinearLayout
import com.facebook.j.f_2
import com.facebook.j.h_2
import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout

internal class ShadowSpringListener(private val owner: SlideInSpringListener,
                                    private val leftLayout: TouchDownFeedBackLayout?,
                                    private val rightLayout: TouchDownFeedBackLayout?,
                                    private val shadowLayout: ShadowLayout?,
                                    private val contentLayout: LinearLayout?) : f_2() {
    override fun a(spring: h_2) {
        super.a(spring)
        val springValue = spring.b()
        leftLayout?.let {
            // Slides in from the left. With offset 540, springValue 0 gives -540, 0.5 gives -270
            // and 1 gives 0.
            it.translationX = (-owner.offset * (1 - springValue)).toFloat()
        }
        rightLayout?.let {
            // Mirrors the left layout, moving from +offset to 0.
            it.translationX = (owner.offset * (1 - springValue)).toFloat()
        }
        // The shadow shows only when springValue is exactly 1.0, but c sets it opaque regardless.
        if (springValue == 1.0) {
            shadowLayout?.alpha = 1F
        }
    }

    /**
     * Final state makes all four layouts fully opaque, including contentLayout, which a never
     * changes.
     */
    override fun c(spring: h_2?) {
        super.c(spring)
        shadowLayout?.alpha = 1F
        contentLayout?.alpha = 1F
        leftLayout?.alpha = 1F
        rightLayout?.alpha = 1F
    }
}

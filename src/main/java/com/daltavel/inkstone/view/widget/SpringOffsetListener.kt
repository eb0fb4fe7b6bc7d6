package com.daltavel.inkstone.view.widget

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring

class SpringOffsetListener(private val owner: EditorOpinionBottomBar): SimpleSpringListener() {
    override fun onSpringUpdate(spring: Spring) {
        // Each update forwards the current value as a Float to animateContent.
        spring.currentValue.toFloat().let {
            owner.animateContent(it)
        }
    }
}
